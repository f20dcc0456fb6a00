/*
 * Checks how JdbcControlBean answers its property getters: with a member's default when nothing is
 * set, with a value from the PropertyMap given to its constructor, with a value set through a
 * setter, and with a value from an annotation on its control interface or the nearest interface
 * that interface extends. In every case a setter's value wins. The three nested interfaces form a
 * chain used only by the subclass test.
 */
package org.apache.beehive.controls.system.jdbc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.beehive.controls.api.properties.PropertyMap;
import org.junit.jupiter.api.Test;

/**
 * How the bean answers its properties.
 */
class JdbcControlBeanTest {

    /**
     * BaseDb's URL and user name are hidden entirely by the ConnectionDriver on OrdersDb.
     */
    @JdbcControl.ConnectionDriver(databaseURL = "jdbc:hsqldb:mem:base", userName = "base")
    interface BaseDb extends JdbcControl {
    }

    @JdbcControl.ConnectionDriver(databaseURL = "jdbc:hsqldb:mem:orders")
    interface OrdersDb extends BaseDb {
    }

    /**
     * Orders carries no annotation, so the lookup has to climb to OrdersDb.
     */
    interface Orders extends OrdersDb {
    }

    @Test
    void answersDefaultsThenSetValues() {
        JdbcControlBean bean = new JdbcControlBean();
        assertFalse(bean.isConnectionOptionsReadOnly());
        assertEquals(0, bean.getSQLMaxRows());
        assertEquals("", bean.getConnectionDriverDatabaseURL());
        assertEquals(JdbcControl.HoldabilityType.DRIVER_DEFAULT, bean.getConnectionOptionsResultSetHoldability());
        assertEquals(JdbcControl.FetchDirection.FORWARD, bean.getSQLFetchDirection());
        assertArrayEquals(new JdbcControl.TypeMapper[0], bean.getConnectionOptionsTypeMappers());
        assertSame(JdbcControl.DefaultJndiContextFactory.class, bean.getConnectionDataSourceJndiContextFactory());
        // statement has no default, so it answers null rather than an empty string.
        assertNull(bean.getSQLStatement());
        // Answered from the BaseProperties annotation on JdbcControl, read like any other
        // property.
        assertEquals(JdbcControlImpl.class.getName(), bean.getControlImplementation());

        bean.setConnectionOptionsReadOnly(true);
        bean.setSQLMaxRows(50);
        bean.setConnectionDriverDatabaseURL("jdbc:hsqldb:mem:set");
        assertTrue(bean.isConnectionOptionsReadOnly());
        assertEquals(50, bean.getSQLMaxRows());
        assertEquals("jdbc:hsqldb:mem:set", bean.getConnectionDriverDatabaseURL());
    }

    @Test
    void answersTheValuesOfItsPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.put(JdbcControlBean.ConnectionDriverDatabaseURLKey, "jdbc:hsqldb:mem:mapped");
        map.put(JdbcControlBean.SQLFetchSizeKey, 20);
        JdbcControlBean bean = new JdbcControlBean(null, "db", map);
        // The assertion below still expects 20, so the bean holds its own copy of the map's
        // entries, taken when it was built.
        map.put(JdbcControlBean.SQLFetchSizeKey, 30);

        assertEquals("jdbc:hsqldb:mem:mapped", bean.getConnectionDriverDatabaseURL());
        assertEquals(20, bean.getSQLFetchSize());
        // A key the map lacks falls back to the member's default.
        assertEquals("", bean.getConnectionDriverUserName());
        bean.setConnectionDriverDatabaseURL("jdbc:hsqldb:mem:changed");
        assertEquals("jdbc:hsqldb:mem:changed", bean.getConnectionDriverDatabaseURL());
    }

    @Test
    void subclassReadsTheNearestAnnotationOfItsOwnInterface() {
        assertEquals("", new JdbcControlBean().getConnectionDriverDatabaseURL());

        // Built with Orders as its control interface, so annotations are looked up from Orders
        // upward rather than on JdbcControl.
        JdbcControlBean orders = new JdbcControlBean(null, null, null, Orders.class) {
        };
        assertEquals("jdbc:hsqldb:mem:orders", orders.getConnectionDriverDatabaseURL());
        // The answer is "" and not "base": the nearest ConnectionDriver, on OrdersDb, supplies
        // every member, defaults included, and BaseDb's is never consulted.
        assertEquals("", orders.getConnectionDriverUserName());
        // controlImplementation is still found, on JdbcControl, by climbing past all three test
        // interfaces.
        assertEquals(JdbcControlImpl.class.getName(), orders.getControlImplementation());
        // Asked again after the Orders bean was built, to show that its lookup did not change what
        // a plain bean answers.
        assertEquals("", new JdbcControlBean().getConnectionDriverDatabaseURL());

        orders.setConnectionDriverDatabaseURL("jdbc:hsqldb:mem:set");
        assertEquals("jdbc:hsqldb:mem:set", orders.getConnectionDriverDatabaseURL());
    }
}
