/*
 * Exercises JdbcControlImpl through JdbcControlBean against in-memory HSQLDB and SQLite databases.
 * It covers driver connections and their reuse; user, password and extra driver properties;
 * options applied when a connection opens; a type map from an annotated interface; JNDI lookup
 * through a custom context factory; the external connection option; the stored calendar; failure
 * causes; and the bean's pre and post hooks. Each test names its own in-memory database so their
 * tables never meet.
 */
package org.apache.beehive.controls.system.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.jupiter.api.Test;

/**
 * The connections a JdbcControlBean gets from its implementation.
 */
class JdbcControlImplTest {

    /** Gives a context that holds one in-memory data source under "jdbc/inventory". */
    public static class InventoryContextFactory extends JdbcControl.JndiContextFactory {
        /**
         * InitialContext(true) defers building the default context, and the overridden lookup
         * answers by itself, so no JNDI provider is needed.
         */
        public Context getContext() throws NamingException {
            return new InitialContext(true) {
                public Object lookup(String name) throws NamingException {
                    // Any other name throws NameNotFoundException, which reportsWhatItCannotOpen
                    // expects as the cause.
                    if (!name.equals("jdbc/inventory"))
                        throw new NameNotFoundException(name);
                    // Each lookup makes a new data source, but every one points at the same named
                    // in-memory database.
                    JDBCDataSource dataSource = new JDBCDataSource();
                    dataSource.setUrl("jdbc:hsqldb:mem:inventory");
                    return dataSource;
                }
            };
        }
    }

    /**
     * readSQL and writeSQL do nothing; the tests only need a SQLData class to place in the type
     * map.
     */
    public static class Point implements SQLData {
        public String getSQLTypeName() {
            return "POINT";
        }

        public void readSQL(SQLInput stream, String typeName) {
        }

        public void writeSQL(SQLOutput stream) {
        }
    }

    /**
     * Driver class, URL and type mapper all come from annotations, with no setter calls.
     */
    @JdbcControl.ConnectionDriver(databaseDriverClass = "org.sqlite.JDBC", databaseURL = "jdbc:sqlite::memory:")
    @JdbcControl.ConnectionOptions(typeMappers = @JdbcControl.TypeMapper(UDTName = "POINT", mapperClass = Point.class))
    interface PointsDb extends JdbcControl {
    }

    /**
     * Callers pass distinct names so their tables stay apart.
     */
    private static JdbcControlBean driverBean(String database) {
        JdbcControlBean bean = new JdbcControlBean();
        bean.setConnectionDriverDatabaseDriverClass("org.hsqldb.jdbc.JDBCDriver");
        bean.setConnectionDriverDatabaseURL("jdbc:hsqldb:mem:" + database);
        return bean;
    }

    @Test
    void opensADriverConnectionAndKeepsItUntilClosed() throws SQLException {
        JdbcControlBean bean = driverBean("people");
        Connection con = bean.getConnection();
        try (Statement create = con.createStatement()) {
            create.execute("CREATE TABLE person (id INT PRIMARY KEY, name VARCHAR(40))");
        }
        try (PreparedStatement insert = con.prepareStatement("INSERT INTO person VALUES (?, ?)")) {
            insert.setInt(1, 7);
            insert.setString(2, "Ada");
            insert.executeUpdate();
        }
        // While it is open, the same object comes back: the cached connection is reused.
        assertSame(con, bean.getConnection());

        con.close();
        // After close a new connection is opened; finding Ada through it shows the in-memory
        // database outlived the closed connection.
        Connection reopened = bean.getConnection();
        assertNotSame(con, reopened);
        try (PreparedStatement query = reopened.prepareStatement("SELECT name FROM person WHERE id = ?")) {
            query.setInt(1, 7);
            ResultSet rows = query.executeQuery();
            assertTrue(rows.next());
            assertEquals("Ada", rows.getString(1));
        }
        reopened.close();
    }

    @Test
    void passesUserPasswordAndPropertiesToTheDriver() throws SQLException {
        JdbcControlBean bean = driverBean("accounts");
        bean.setConnectionDriverUserName("clerk");
        bean.setConnectionDriverPassword("secret");
        // The space after ';' is trimmed away by driverProperties.
        bean.setConnectionDriverProperties("sql.syntax_ora=true; sql.enforce_size=false");
        try (Connection con = bean.getConnection();
             Statement query = con.createStatement();
             ResultSet rows = query.executeQuery("SELECT PROPERTY_VALUE FROM INFORMATION_SCHEMA.SYSTEM_PROPERTIES"
                     + " WHERE PROPERTY_NAME IN ('sql.syntax_ora', 'sql.enforce_size') ORDER BY PROPERTY_NAME")) {
            // The user name reached the driver through the "user" property.
            assertEquals("clerk", con.getMetaData().getUserName());
            // Rows come back ordered by property name: sql.enforce_size, false, then
            // sql.syntax_ora, true.
            assertTrue(rows.next());
            assertEquals("false", rows.getString(1));
            assertTrue(rows.next());
            assertEquals("true", rows.getString(1));
        }
        // The database was created on the first connect with clerk and secret, so a connect with
        // "wrong" is refused. The earlier connection was closed by the try block, which is why the
        // bean opens a new one instead of returning it.
        bean.setConnectionDriverPassword("wrong");
        assertThrows(SQLException.class, bean::getConnection);
    }

    @Test
    void appliesTheOptionsSetBeforeEachNewConnection() throws SQLException {
        JdbcControlBean bean = driverBean("options");
        // Opened with the defaults and then closed, so the next getConnection opens anew and picks
        // up the changed options.
        Connection plain = bean.getConnection();
        assertFalse(plain.isReadOnly());
        plain.close();

        bean.setConnectionOptionsReadOnly(true);
        bean.setConnectionOptionsResultSetHoldability(JdbcControl.HoldabilityType.CLOSE_CURSORS_AT_COMMIT);
        try (Connection con = bean.getConnection()) {
            assertTrue(con.isReadOnly());
            assertEquals(ResultSet.CLOSE_CURSORS_AT_COMMIT, con.getHoldability());
        }
    }

    @Test
    void setsTheTypeMapOfItsInterface() throws SQLException {
        // The empty braces make an anonymous subclass whose control interface, PointsDb, supplies
        // the driver settings and the mapper.
        JdbcControlBean bean = new JdbcControlBean(null, null, null, PointsDb.class) {
        };
        try (Connection con = bean.getConnection()) {
            // Equality with Map.of shows the map has exactly the one POINT entry.
            assertEquals(Map.of("POINT", Point.class), con.getTypeMap());
        }
    }

    @Test
    void getsTheConnectionOfAJndiDataSource() throws SQLException {
        JdbcControlBean bean = new JdbcControlBean();
        bean.setConnectionDataSourceJndiName("jdbc/inventory");
        bean.setConnectionDataSourceJndiContextFactory(InventoryContextFactory.class);
        try (Connection con = bean.getConnection()) {
            // The URL shows the connection came from the data source produced by the factory's
            // lookup.
            assertEquals("jdbc:hsqldb:mem:inventory", con.getMetaData().getURL());
        }
    }

    @Test
    void returnsTheExternalConnectionOnlyWithItsOption() throws SQLException {
        // The external connection comes from a second bean, so the bean under test never opens one
        // itself.
        try (Connection external = driverBean("external").getConnection()) {
            JdbcControlBean bean = new JdbcControlBean();
            // Refused while useExternalConnection is off.
            assertThrows(SQLException.class, () -> bean.setConnection(external));

            bean.setConnectionOptionsUseExternalConnection(true);
            // The option is on but nothing has been given yet, so getConnection throws instead of
            // opening a connection.
            assertThrows(SQLException.class, bean::getConnection);
            bean.setConnection(external);
            assertSame(external, bean.getConnection());
        }
    }

    @Test
    void keepsTheCalendarSet() {
        JdbcControlBean bean = new JdbcControlBean();
        assertNull(bean.getDataSourceCalendar());
        Calendar cal = Calendar.getInstance();
        bean.setDataSourceCalendar(cal);
        assertSame(cal, bean.getDataSourceCalendar());
    }

    @Test
    void reportsWhatItCannotOpen() {
        // Neither a JNDI name nor a URL is set.
        SQLException none = assertThrows(SQLException.class, () -> new JdbcControlBean().getConnection());
        assertTrue(none.getMessage().contains("No data source name or database URL"));

        JdbcControlBean noDriver = driverBean("nodriver");
        // With a URL set, loading the driver class fails first, and its ClassNotFoundException is
        // the cause.
        noDriver.setConnectionDriverDatabaseDriverClass("org.example.MissingDriver");
        assertInstanceOf(ClassNotFoundException.class, assertThrows(SQLException.class, noDriver::getConnection).getCause());

        JdbcControlBean noName = new JdbcControlBean();
        // The factory's lookup throws NameNotFoundException for this name, and dataSource wraps
        // it.
        noName.setConnectionDataSourceJndiName("jdbc/missing");
        noName.setConnectionDataSourceJndiContextFactory(InventoryContextFactory.class);
        assertInstanceOf(NameNotFoundException.class, assertThrows(SQLException.class, noName::getConnection).getCause());
    }

    @Test
    void failsBeforeItsHooksWhenTheImplementationIsMissing() {
        List<String> calls = new ArrayList<>();
        // Both hooks record their calls. The expected list shows getConnection's failure passing
        // through both, with postInvoke seeing a null result and the SQLException.
        JdbcControlBean bean = new JdbcControlBean() {
            protected void preInvoke(Method m, Object[] args) {
                calls.add("pre " + m.getName());
            }

            protected void postInvoke(Method m, Object[] args, Object retval, Throwable t) {
                calls.add("post " + m.getName() + " " + retval + " " + (t == null ? null : t.getClass().getSimpleName()));
            }
        };
        assertThrows(SQLException.class, bean::getConnection);
        assertEquals(List.of("pre getConnection", "post getConnection null SQLException"), calls);

        calls.clear();
        // Only preInvoke is recorded here. The empty list expected below shows the implementation
        // is created before preInvoke runs, so a missing class fails with no hook called.
        JdbcControlBean missing = new JdbcControlBean() {
            protected void preInvoke(Method m, Object[] args) {
                calls.add("pre " + m.getName());
            }
        };
        missing.setControlImplementation("org.example.MissingControlImpl");
        // The RuntimeException's message names the class that could not be created.
        RuntimeException e = assertThrows(RuntimeException.class, missing::getDataSourceCalendar);
        assertTrue(e.getMessage().contains("org.example.MissingControlImpl"));
        assertEquals(List.of(), calls);
    }
}
