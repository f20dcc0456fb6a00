/*
 * Declares the JDBC control's methods and the annotation types whose members serve as its
 * properties. A control interface carries ConnectionDataSource or ConnectionDriver to say where
 * connections come from, and ConnectionOptions to shape each one. JdbcControlImpl reads these
 * members through the bean's context by PropertyKey, and an unset member answers its default.
 * BaseProperties names JdbcControlImpl as the class the bean creates to carry out the calls.
 * HoldabilityType sits between annotation members and the JDBC ResultSet constants, since
 * DRIVER_DEFAULT has no such constant.
 */
package org.apache.beehive.controls.system.jdbc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.util.Calendar;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.beehive.controls.api.properties.BaseProperties;

/**
 * A control that opens database connections from the settings held in its properties: a data
 * source found through JNDI, or a JDBC driver and URL.
 */
@BaseProperties(controlImplementation = "org.apache.beehive.controls.system.jdbc.JdbcControlImpl")
public interface JdbcControl {

    /**
     * The control's connection: the external one when useExternalConnection is set, else one it
     * opens from its settings.
     */
    Connection getConnection() throws SQLException;

    /**
     * Hands the control an external connection; refused unless useExternalConnection is set.
     */
    void setConnection(Connection con) throws SQLException;

    /**
     * Answers whatever calendar was last set, null until then; the implementation only stores it
     * and applies it to nothing.
     */
    Calendar getDataSourceCalendar();

    void setDataSourceCalendar(Calendar cal);

    /**
     * Gives the JNDI context in which a data source is looked up.
     */
    abstract class JndiContextFactory {
        /**
         * Called once per data source lookup. JdbcControlImpl creates the factory through its
         * no-argument constructor each time and closes the returned context after the lookup, so a
         * subclass needs an accessible no-argument constructor and should hand out a fresh context
         * on each call.
         */
        public abstract Context getContext() throws NamingException;
    }

    class DefaultJndiContextFactory extends JndiContextFactory {
        public Context getContext() throws NamingException {
            // A plain InitialContext, so the lookup uses whatever JNDI environment the JVM is
            // configured with, such as system properties or a jndi.properties resource.
            return new InitialContext();
        }
    }

    enum HoldabilityType {
        /**
         * 0 matches neither ResultSet holdability constant; JdbcControlImpl skips setHoldability
         * for DRIVER_DEFAULT, so this 0 never reaches the driver.
         */
        DRIVER_DEFAULT(0),
        HOLD_CURSORS_OVER_COMMIT(ResultSet.HOLD_CURSORS_OVER_COMMIT),
        CLOSE_CURSORS_AT_COMMIT(ResultSet.CLOSE_CURSORS_AT_COMMIT);

        private final int _holdability;

        HoldabilityType(int holdability) {
            _holdability = holdability;
        }

        /**
         * The ResultSet holdability this stands for; 0 for DRIVER_DEFAULT, which stands for none.
         */
        public int getHoldability() {
            return _holdability;
        }
    }

    enum FetchDirection { FORWARD, REVERSE, UNKNOWN }

    enum ScrollType { DRIVER_DEFAULT, FORWARD_ONLY, SCROLL_INSENSITIVE, SCROLL_SENSITIVE }

    /**
     * A data source bound under a JNDI name.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface ConnectionDataSource {
        /**
         * With the empty default, JdbcControlImpl falls through to the driver URL; any non-empty
         * name wins over a URL that is also set.
         */
        String jndiName() default "";

        Class<? extends JndiContextFactory> jndiContextFactory() default DefaultJndiContextFactory.class;
    }

    /**
     * A JDBC driver and URL; properties holds name=value pairs separated by semicolons.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface ConnectionDriver {
        /**
         * Loaded with Class.forName before connecting, which runs a driver's static registration
         * with DriverManager; left empty, no class is loaded and DriverManager must already know a
         * driver for the URL.
         */
        String databaseDriverClass() default "";

        String databaseURL() default "";

        String userName() default "";

        String password() default "";

        /**
         * A pair without '=', or one starting with '=', is dropped, and keys and values are
         * trimmed. These pairs go in after userName and password, so a user= or password= pair
         * here replaces them.
         */
        String properties() default "";
    }

    /**
     * Options applied to each connection the control opens.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface ConnectionOptions {
        /**
         * Only true leads to a setReadOnly call; false leaves the connection as the driver opened
         * it.
         */
        boolean readOnly() default false;

        HoldabilityType resultSetHoldability() default HoldabilityType.DRIVER_DEFAULT;

        /**
         * Left empty, the connection keeps the driver's type map; otherwise the map is replaced by
         * one built from these entries, a later UDTName replacing an earlier one.
         */
        TypeMapper[] typeMappers() default {};

        /**
         * Makes getConnection return the connection given to setConnection, and is the only
         * setting under which setConnection is accepted.
         */
        boolean useExternalConnection() default false;
    }

    /**
     * Maps a SQL user-defined type to the class that reads and writes it.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface TypeMapper {
        String UDTName();

        Class<? extends SQLData> mapperClass();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface SQL {
        /**
         * statement, iteratorElementType and resultSetMapper have no default, so every use of this
         * annotation must give all three; read as a bean property with nothing set, statement
         * answers null.
         */
        String statement();

        int arrayMaxLength() default 0;

        int maxRows() default 0;

        boolean batchUpdate() default false;

        int fetchSize() default 0;

        FetchDirection fetchDirection() default FetchDirection.FORWARD;

        boolean getGeneratedKeys() default false;

        String[] generatedKeyColumnNames() default {};

        int[] generatedKeyColumnIndexes() default {};

        HoldabilityType resultSetHoldabilityOverride() default HoldabilityType.DRIVER_DEFAULT;

        TypeMapper[] typeMappersOverride() default {};

        Class iteratorElementType();

        Class resultSetMapper();

        ScrollType scrollableResultSet() default ScrollType.DRIVER_DEFAULT;
    }
}
