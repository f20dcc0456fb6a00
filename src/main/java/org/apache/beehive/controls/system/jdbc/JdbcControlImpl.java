/*
 * Opens the control's JDBC connection and hands it out. getConnection returns either the external
 * connection or the one connection this control opened, replacing the latter only when it is
 * missing or closed. openConnection takes a JNDI data source when a name is set, else a driver
 * URL, and then applies the read-only, holdability and type map options. The public methods
 * synchronize on the instance, so the cached and external connections are read and replaced under
 * one lock.
 */
package org.apache.beehive.controls.system.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;

/**
 * The JdbcControl's implementation. It reads its settings from its bean at each call, so a change
 * applies to the next connection it opens.
 */
public class JdbcControlImpl implements JdbcControl {
    private final ControlBeanContext _context;
    /**
     * The connection this control opened; it is kept across calls and replaced once the caller
     * closes it. It is never returned while the external option is on.
     */
    private Connection _connection;
    /**
     * Kept even if the option is later turned off, and handed out again when the option is turned
     * back on.
     */
    private Connection _externalConnection;
    private Calendar _dataSourceCalendar;

    public JdbcControlImpl(ControlBeanContext context) {
        _context = context;
    }

    public synchronized Connection getConnection() throws SQLException {
        // Checked first, so while the option is on the cached connection is neither reused nor
        // closed.
        if (option(JdbcControlBean.ConnectionOptionsUseExternalConnectionKey)) {
            // Null until setConnection is called; setConnection(null) also leads here.
            if (_externalConnection == null)
                throw new SQLException("useExternalConnection is set, but no connection was given to setConnection");
            return _externalConnection;
        }
        // isClosed is called only on a non-null connection. A connection the caller closed is
        // replaced by a new one carrying the options as they are now.
        if (_connection == null || _connection.isClosed())
            _connection = openConnection();
        return _connection;
    }

    public synchronized void setConnection(Connection con) throws SQLException {
        if (!option(JdbcControlBean.ConnectionOptionsUseExternalConnectionKey))
            throw new SQLException("setConnection needs the useExternalConnection option");
        _externalConnection = con;
    }

    public synchronized Calendar getDataSourceCalendar() {
        return _dataSourceCalendar;
    }

    public synchronized void setDataSourceCalendar(Calendar cal) {
        _dataSourceCalendar = cal;
    }

    private Connection openConnection() throws SQLException {
        String jndiName = property(JdbcControlBean.ConnectionDataSourceJndiNameKey);
        String url = property(JdbcControlBean.ConnectionDriverDatabaseURLKey);
        Connection con;
        // The JNDI name is tested before the URL, so when both are set the data source wins and
        // the driver settings are ignored.
        if (isSet(jndiName)) {
            con = dataSource(jndiName).getConnection();
        } else if (isSet(url)) {
            String driverClass = property(JdbcControlBean.ConnectionDriverDatabaseDriverClassKey);
            if (isSet(driverClass)) {
                try {
                    // Initializing the class is when a self-registering driver adds itself to
                    // DriverManager; a missing class surfaces as an SQLException with the
                    // ClassNotFoundException as its cause.
                    Class.forName(driverClass);
                } catch (ClassNotFoundException e) {
                    throw new SQLException("Cannot load database driver " + driverClass, e);
                }
            }
            // DriverManager passes the URL to each registered driver until one accepts it; the
            // Properties carry user, password and the extra pairs.
            con = DriverManager.getConnection(url, driverProperties());
        } else {
            throw new SQLException("No data source name or database URL is set");
        }

        // Options are applied on both paths, but only when a connection is opened; a cached
        // connection keeps the options it was opened with.
        if (option(JdbcControlBean.ConnectionOptionsReadOnlyKey))
            con.setReadOnly(true);
        // DRIVER_DEFAULT is skipped because its value, 0, is no JDBC holdability constant.
        HoldabilityType holdability = property(JdbcControlBean.ConnectionOptionsResultSetHoldabilityKey);
        if (holdability != HoldabilityType.DRIVER_DEFAULT)
            con.setHoldability(holdability.getHoldability());
        // For example, PointsDb in the tests gives one mapper, so the map set here is exactly
        // {POINT=Point}.
        TypeMapper[] typeMappers = property(JdbcControlBean.ConnectionOptionsTypeMappersKey);
        if (typeMappers.length > 0) {
            Map<String, Class<?>> typeMap = new HashMap<>();
            for (TypeMapper mapper : typeMappers)
                typeMap.put(mapper.UDTName(), mapper.mapperClass());
            con.setTypeMap(typeMap);
        }
        return con;
    }

    private DataSource dataSource(String jndiName) throws SQLException {
        // The factory class is instantiated anew for every lookup, through its no-argument
        // constructor.
        Class<? extends JndiContextFactory> factory = property(JdbcControlBean.ConnectionDataSourceJndiContextFactoryKey);
        try {
            Context context = factory.getDeclaredConstructor().newInstance().getContext();
            try {
                return (DataSource) context.lookup(jndiName);
            } finally {
                // The context is closed even when the lookup throws; the DataSource already
                // returned is used after this close.
                context.close();
            }
        } catch (NamingException | ReflectiveOperationException e) {
            // Naming failures and failures to create the factory both become an SQLException
            // carrying the original as its cause.
            throw new SQLException("Cannot find data source " + jndiName, e);
        }
    }

    /**
     * userName and password as "user" and "password", then the name=value pairs of properties.
     */
    private Properties driverProperties() {
        Properties info = new Properties();
        String userName = property(JdbcControlBean.ConnectionDriverUserNameKey);
        String password = property(JdbcControlBean.ConnectionDriverPasswordKey);
        String properties = property(JdbcControlBean.ConnectionDriverPropertiesKey);
        if (isSet(userName))
            info.setProperty("user", userName);
        if (isSet(password))
            info.setProperty("password", password);
        if (isSet(properties)) {
            // Example: "sql.syntax_ora=true; sql.enforce_size=false" splits into two pairs, and
            // trim strips the leading space of the second, giving sql.enforce_size=false.
            for (String pair : properties.split(";")) {
                int eq = pair.indexOf('=');
                // eq is -1 for a pair with no '=' and 0 for one starting with '='; both are
                // dropped. Splitting at the first '=' keeps later ones in the value, so "k=a=b"
                // gives k with value a=b.
                if (eq > 0)
                    info.setProperty(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    private <T> T property(PropertyKey key) {
        // The cast is unchecked and erased, so a value of the wrong type fails with
        // ClassCastException where the caller uses it, not here.
        return (T) _context.getControlProperty(key);
    }

    private boolean option(PropertyKey booleanKey) {
        // Unboxes the Boolean the bean answers, which is the member's default when nothing is set.
        return this.<Boolean>property(booleanKey);
    }

    private static boolean isSet(String value) {
        // Both null and the empty default of the annotation members count as unset.
        return value != null && !value.isEmpty();
    }
}
