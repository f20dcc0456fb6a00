/*
 * Wraps a JdbcControl implementation in a bean that forwards the four interface operations and
 * exposes each annotation member of the control as a typed property. Each forwarded call gets its
 * target through ensureControl. It brackets the real call with preInvoke and postInvoke, using a
 * Method object resolved once in the static initializer. Any throwable reaches the caller in a
 * form the interface signature allows. The property half is a series of PropertyKey constants,
 * each naming an annotation type and one of its members, with a synchronized setter and an
 * unsynchronized getter that both go through the inherited control-property store.
 * getParameterNames and getPropertyMapCache answer from static tables held by this class.
 */
package org.apache.beehive.controls.system.jdbc;

/**
 * Bean implementation class for Control interface JdbcControl.
 */
public class JdbcControlBean extends org.apache.beehive.controls.runtime.bean.ControlBean
        implements org.apache.beehive.controls.system.jdbc.JdbcControl {
    /**
     * Maps each forwarded interface Method to the names of its parameters, in declaration order.
     * Zero-argument methods map to an empty array rather than being absent, so getParameterNames
     * still answers them from here. The map must be declared above the static block: static
     * initializers run in text order, and the block's put calls would otherwise hit a null map.
     */
    static java.util.HashMap<java.lang.reflect.Method, java.lang.String[]> _methodParamMap =
            new java.util.HashMap<java.lang.reflect.Method, java.lang.String[]>();

    static {
        // Each method is looked up on the JdbcControl interface, not on this class, so the keys
        // equal Method objects whose declaring class is JdbcControl. Method.equals compares
        // declaring class, name, parameter types and return type. Each lookup is followed at once
        // by its map entry, which pairs the method with the parameter name used by the forwarder
        // below. For example, setConnection(Connection) gets {"con"}.
        try {
            _getDataSourceCalendarMethod = JdbcControl.class.getMethod("getDataSourceCalendar");
            _methodParamMap.put(JdbcControlBean._getDataSourceCalendarMethod, new java.lang.String[]{});
            _getConnectionMethod = JdbcControl.class.getMethod("getConnection");
            _methodParamMap.put(JdbcControlBean._getConnectionMethod, new java.lang.String[]{});
            // getMethod matches the listed parameter types exactly, so a change to the interface
            // signature, such as a different parameter type, makes this lookup throw
            // NoSuchMethodException.
            _setDataSourceCalendarMethod = JdbcControl.class.getMethod(
                    "setDataSourceCalendar", new java.lang.Class[]{java.util.Calendar.class});
            _methodParamMap.put(JdbcControlBean._setDataSourceCalendarMethod, new java.lang.String[]{"cal"});
            _setConnectionMethod = JdbcControl.class.getMethod("setConnection",
                    new java.lang.Class[]{java.sql.Connection.class});
            _methodParamMap.put(JdbcControlBean._setConnectionMethod, new java.lang.String[]{"con"});
        } catch (java.lang.NoSuchMethodException __bc_nsme) {
            // A missing method aborts class initialization. The error surfaces at the first use of
            // the class, and the JVM then reports NoClassDefFoundError on later attempts, so no
            // bean can be built with a null Method key.
            throw new java.lang.ExceptionInInitializerError(__bc_nsme);
        }
    }

    /**
     * These fields are assigned inside the static block above. The forward reference is legal
     * because the block writes them by simple name and reads them qualified by the class name.
     * Being final, each must be assigned exactly once there.
     */
    static final java.lang.reflect.Method _getDataSourceCalendarMethod;
    static final java.lang.reflect.Method _getConnectionMethod;


    /**
     * These keys identify the setter operations to preInvoke and postInvoke, just as the two
     * fields above do for the getters.
     */
    static final java.lang.reflect.Method _setDataSourceCalendarMethod;
    static final java.lang.reflect.Method _setConnectionMethod;


    /**
     * Create bean instance using the given Context and id values.
     *
     * @param ctx context being used by the instance
     * @param id  id being assigned to instance
     */
    public JdbcControlBean(org.apache.beehive.controls.api.context.ControlBeanContext ctx,
                           java.lang.String id,
                           org.apache.beehive.controls.api.properties.PropertyMap props) {
        // Passes JdbcControl.class as the control interface. The protected four-argument
        // constructor lets a subclass pass a different interface instead.
        this(ctx, id, props, JdbcControl.class);
    }

    /**
     * Create bean instance.
     */
    public JdbcControlBean() {
        // Delegates with a null context, id and property map; how those nulls are treated is
        // decided by the ControlBean constructor.
        this(null, null, null);
    }

    /**
     * Constructor for this and subordinate beans of this type
     */
    protected JdbcControlBean(org.apache.beehive.controls.api.context.ControlBeanContext ctx,
                              java.lang.String id, org.apache.beehive.controls.api.properties.PropertyMap props,
                              java.lang.Class controlInterface) {
        super(ctx, id, props, controlInterface);
    }

    /**
     * Answers from _methodParamMap first and falls back to the superclass for any other Method.
     * Because the keys come from JdbcControl.class, a Method with a different declaring type, even
     * with the same name and parameters, is not equal to a key and falls through. For example, the
     * Method for setDataSourceCalendar(Calendar) yields {"cal"}, and getConnection yields an empty
     * array.
     */
    protected java.lang.String[] getParameterNames(java.lang.reflect.Method m) {
        if (_methodParamMap.containsKey(m))
            return _methodParamMap.get(m);
        return super.getParameterNames(m);
    }

    /* ------------------- interface implementation ---------------------- */
    public java.util.Calendar getDataSourceCalendar() {
        // Each forwarder follows the same sequence: build the argument array, resolve the target,
        // call preInvoke, invoke, then call postInvoke from finally. The argument array is created
        // before the try, so the very same array reaches both hooks.
        final java.lang.Object[] __bc_argArray = new Object[]{};
        java.lang.Throwable __bc_thrown = null;

        // ensureControl runs before the try block, so if it throws, neither preInvoke nor
        // postInvoke is called. The cast assumes the returned object implements JdbcControl and
        // otherwise throws ClassCastException here, also outside the hooks.
        JdbcControl __bc_target = (JdbcControl) ensureControl();
        java.util.Calendar __bc_retval = null;
        try {
            // preInvoke sits inside the try. A throwable from it skips the target call but is
            // still recorded in __bc_thrown and handed to postInvoke.
            preInvoke(_getDataSourceCalendarMethod, __bc_argArray);
            // The assignment stores the result for postInvoke before the value is returned, since
            // the finally block runs after this expression is evaluated.
            return (__bc_retval = __bc_target.getDataSourceCalendar());
        } catch (java.lang.Throwable __bc_t) {
            __bc_thrown = __bc_t;
            // Errors and runtime exceptions are rethrown unchanged. Anything else is a checked
            // exception this method does not declare, so it is wrapped in
            // UndeclaredThrowableException, whose getCause returns the original.
            if (__bc_t instanceof Error) throw (Error) __bc_t;
            if (__bc_t instanceof RuntimeException) throw (RuntimeException) __bc_t;
            throw new java.lang.reflect.UndeclaredThrowableException(__bc_t);
        } finally {
            // __bc_retval is null whenever the call threw, so postInvoke can tell failure from
            // success through __bc_thrown, not through the result.
            postInvoke(_getDataSourceCalendarMethod, __bc_argArray, __bc_retval, __bc_thrown);
        }
    }

    /**
     * Uses the same bracketing as getDataSourceCalendar, except that SQLException is declared and
     * therefore passes through unwrapped.
     */
    public java.sql.Connection getConnection() throws java.sql.SQLException {
        final java.lang.Object[] __bc_argArray = new Object[]{};
        java.lang.Throwable __bc_thrown = null;

        JdbcControl __bc_target = (JdbcControl) ensureControl();
        java.sql.Connection __bc_retval = null;
        try {
            preInvoke(_getConnectionMethod, __bc_argArray);
            return (__bc_retval = __bc_target.getConnection());
        } catch (java.lang.Throwable __bc_t) {
            __bc_thrown = __bc_t;
            if (__bc_t instanceof Error) throw (Error) __bc_t;
            if (__bc_t instanceof RuntimeException) throw (RuntimeException) __bc_t;
            // Only checked exceptions outside the SQLException hierarchy end up wrapped. For
            // example, an IOException from the target becomes UndeclaredThrowableException, while
            // a SQLTimeoutException, a subclass of SQLException, is rethrown as is.
            if (__bc_t instanceof java.sql.SQLException) throw (java.sql.SQLException) __bc_t;
            throw new java.lang.reflect.UndeclaredThrowableException(__bc_t);
        } finally {
            // The Connection handed to postInvoke is null if preInvoke or the target threw, and
            // otherwise it is the object being returned.
            postInvoke(_getConnectionMethod, __bc_argArray, __bc_retval, __bc_thrown);
        }
    }


    /**
     * There is no result, so postInvoke receives null as the return value. The argument array
     * holds cal as given, including when cal is null.
     */
    public void setDataSourceCalendar(java.util.Calendar cal) {
        final java.lang.Object[] __bc_argArray = new Object[]{cal};
        java.lang.Throwable __bc_thrown = null;

        JdbcControl __bc_target = (JdbcControl) ensureControl();
        try {
            preInvoke(_setDataSourceCalendarMethod, __bc_argArray);
            __bc_target.setDataSourceCalendar(cal);
        } catch (java.lang.Throwable __bc_t) {
            __bc_thrown = __bc_t;
            if (__bc_t instanceof Error) throw (Error) __bc_t;
            if (__bc_t instanceof RuntimeException) throw (RuntimeException) __bc_t;
            throw new java.lang.reflect.UndeclaredThrowableException(__bc_t);
        } finally {
            postInvoke(_setDataSourceCalendarMethod, __bc_argArray, null, __bc_thrown);
        }
    }

    /**
     * Combines the void shape of setDataSourceCalendar with the SQLException pass-through of
     * getConnection, so postInvoke always gets null as the result.
     */
    public void setConnection(java.sql.Connection con) throws java.sql.SQLException {
        final java.lang.Object[] __bc_argArray = new Object[]{con};
        java.lang.Throwable __bc_thrown = null;

        JdbcControl __bc_target = (JdbcControl) ensureControl();
        try {
            preInvoke(_setConnectionMethod, __bc_argArray);
            __bc_target.setConnection(con);
        } catch (java.lang.Throwable __bc_t) {
            __bc_thrown = __bc_t;
            if (__bc_t instanceof Error) throw (Error) __bc_t;
            if (__bc_t instanceof RuntimeException) throw (RuntimeException) __bc_t;
            if (__bc_t instanceof java.sql.SQLException) throw (java.sql.SQLException) __bc_t;
            throw new java.lang.reflect.UndeclaredThrowableException(__bc_t);
        } finally {
            postInvoke(_setConnectionMethod, __bc_argArray, null, __bc_thrown);
        }
    }

    /* ------------------- control properties ---------------------- */
    public static final org.apache.beehive.controls.api.properties.PropertyKey ControlImplementationKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(
                    org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");

    /**
     * Each property key pairs an annotation type with one of its member names. This first key is
     * tied to BaseProperties rather than to a JdbcControl annotation, unlike each key below. The
     * setter is synchronized and the getter is not, and both use the same key with the inherited
     * property accessors.
     */
    public synchronized void setControlImplementation(java.lang.String controlImplementation) {
        setControlProperty(ControlImplementationKey, controlImplementation);
    }

    public java.lang.String getControlImplementation() {
        // The cast assumes the stored value is a String and throws ClassCastException for any
        // other type. A null value passes the cast unchanged.
        return (java.lang.String) getControlProperty(ControlImplementationKey);
    }


    /**
     * Keys below are named by joining the annotation and member they combine. For example,
     * ConnectionDataSource plus jndiName becomes ConnectionDataSourceJndiNameKey, and the accessor
     * pair reuses that stem.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDataSourceJndiNameKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(
                    JdbcControl.ConnectionDataSource.class, "jndiName");

    public synchronized void setConnectionDataSourceJndiName(java.lang.String jndiName) {
        setControlProperty(ConnectionDataSourceJndiNameKey, jndiName);
    }

    public java.lang.String getConnectionDataSourceJndiName() {
        return (java.lang.String) getControlProperty(ConnectionDataSourceJndiNameKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDataSourceJndiContextFactoryKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionDataSource.class, "jndiContextFactory");

    /**
     * The bounded wildcard only constrains callers at compile time; after erasure the value handed
     * to setControlProperty is a plain Class object.
     */
    public synchronized void setConnectionDataSourceJndiContextFactory(java.lang.Class<? extends org.apache.beehive.controls.system.jdbc.JdbcControl.JndiContextFactory> jndiContextFactory) {
        setControlProperty(ConnectionDataSourceJndiContextFactoryKey, jndiContextFactory);
    }

    public java.lang.Class<? extends org.apache.beehive.controls.system.jdbc.JdbcControl.JndiContextFactory> getConnectionDataSourceJndiContextFactory() {
        // This is an unchecked cast: erasure means only the check against Class happens at run
        // time. A Class that does not extend JndiContextFactory is therefore not rejected here,
        // but only where it is later used as one.
        return (java.lang.Class<? extends org.apache.beehive.controls.system.jdbc.JdbcControl.JndiContextFactory>) getControlProperty(ConnectionDataSourceJndiContextFactoryKey);
    }


    /**
     * The five ConnectionDriver keys starting here all hold Strings that these accessors store and
     * return without parsing or checking.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDriverDatabaseDriverClassKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionDriver.class, "databaseDriverClass");

    public synchronized void setConnectionDriverDatabaseDriverClass(java.lang.String databaseDriverClass) {
        setControlProperty(ConnectionDriverDatabaseDriverClassKey, databaseDriverClass);
    }

    public java.lang.String getConnectionDriverDatabaseDriverClass() {
        return (java.lang.String) getControlProperty(ConnectionDriverDatabaseDriverClassKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDriverDatabaseURLKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionDriver.class, "databaseURL");

    public synchronized void setConnectionDriverDatabaseURL(java.lang.String databaseURL) {
        setControlProperty(ConnectionDriverDatabaseURLKey, databaseURL);
    }

    public java.lang.String getConnectionDriverDatabaseURL() {
        return (java.lang.String) getControlProperty(ConnectionDriverDatabaseURLKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDriverUserNameKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionDriver.class, "userName");

    public synchronized void setConnectionDriverUserName(java.lang.String userName) {
        setControlProperty(ConnectionDriverUserNameKey, userName);
    }

    public java.lang.String getConnectionDriverUserName() {
        return (java.lang.String) getControlProperty(ConnectionDriverUserNameKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDriverPasswordKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionDriver.class, "password");

    public synchronized void setConnectionDriverPassword(java.lang.String password) {
        setControlProperty(ConnectionDriverPasswordKey, password);
    }

    public java.lang.String getConnectionDriverPassword() {
        return (java.lang.String) getControlProperty(ConnectionDriverPasswordKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionDriverPropertiesKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionDriver.class, "properties");

    public synchronized void setConnectionDriverProperties(java.lang.String properties) {
        setControlProperty(ConnectionDriverPropertiesKey, properties);
    }

    public java.lang.String getConnectionDriverProperties() {
        return (java.lang.String) getControlProperty(ConnectionDriverPropertiesKey);
    }


    /**
     * The boolean argument to the setter is boxed on the way into setControlProperty.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionOptionsReadOnlyKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionOptions.class, "readOnly");

    public synchronized void setConnectionOptionsReadOnly(boolean isReadOnly) {
        setControlProperty(ConnectionOptionsReadOnlyKey, isReadOnly);
    }

    public boolean isConnectionOptionsReadOnly() {
        // Unboxing means that if getControlProperty returns null for this key, booleanValue throws
        // NullPointerException rather than returning false. A non-Boolean value throws
        // ClassCastException.
        return ((java.lang.Boolean) getControlProperty(ConnectionOptionsReadOnlyKey)).booleanValue();
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionOptionsResultSetHoldabilityKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionOptions.class, "resultSetHoldability");

    public synchronized void setConnectionOptionsResultSetHoldability(org.apache.beehive.controls.system.jdbc.JdbcControl.HoldabilityType resultSetHoldability) {
        setControlProperty(ConnectionOptionsResultSetHoldabilityKey, resultSetHoldability);
    }

    public org.apache.beehive.controls.system.jdbc.JdbcControl.HoldabilityType getConnectionOptionsResultSetHoldability() {
        return (org.apache.beehive.controls.system.jdbc.JdbcControl.HoldabilityType) getControlProperty(ConnectionOptionsResultSetHoldabilityKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionOptionsTypeMappersKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionOptions.class, "typeMappers");

    /**
     * This TypeMapper array belongs to the ConnectionOptions annotation. It is a separate key from
     * SQLTypeMappersOverrideKey further down, even though both hold the same array type.
     */
    public synchronized void setConnectionOptionsTypeMappers(org.apache.beehive.controls.system.jdbc.JdbcControl.TypeMapper[] typeMappers) {
        setControlProperty(ConnectionOptionsTypeMappersKey, typeMappers);
    }

    public org.apache.beehive.controls.system.jdbc.JdbcControl.TypeMapper[] getConnectionOptionsTypeMappers() {
        return (org.apache.beehive.controls.system.jdbc.JdbcControl.TypeMapper[]) getControlProperty(ConnectionOptionsTypeMappersKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey ConnectionOptionsUseExternalConnectionKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.ConnectionOptions.class, "useExternalConnection");

    public synchronized void setConnectionOptionsUseExternalConnection(boolean useExternalConnection) {
        setControlProperty(ConnectionOptionsUseExternalConnectionKey, useExternalConnection);
    }

    public boolean isConnectionOptionsUseExternalConnection() {
        // Behaves like isConnectionOptionsReadOnly: a null stored value makes booleanValue throw
        // NullPointerException.
        return ((java.lang.Boolean) getControlProperty(ConnectionOptionsUseExternalConnectionKey)).booleanValue();
    }


    /**
     * The TypeMapper keys are built on the TypeMapper annotation type itself, so they address the
     * members of a single mapper rather than the array held under ConnectionOptionsTypeMappersKey.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey TypeMapperUDTNameKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.TypeMapper.class, "UDTName");

    public synchronized void setTypeMapperUDTName(java.lang.String UDTName) {
        setControlProperty(TypeMapperUDTNameKey, UDTName);
    }

    public java.lang.String getTypeMapperUDTName() {
        return (java.lang.String) getControlProperty(TypeMapperUDTNameKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey TypeMapperMapperClassKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.TypeMapper.class, "mapperClass");

    /**
     * As with the JNDI context factory, the SQLData bound is enforced only at compile time.
     */
    public synchronized void setTypeMapperMapperClass(java.lang.Class<? extends java.sql.SQLData> mapperClass) {
        setControlProperty(TypeMapperMapperClassKey, mapperClass);
    }

    public java.lang.Class<? extends java.sql.SQLData> getTypeMapperMapperClass() {
        return (java.lang.Class<? extends java.sql.SQLData>) getControlProperty(TypeMapperMapperClassKey);
    }


    /**
     * Keys from here to the end of the property section all address members of the SQL annotation.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLStatementKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "statement");

    public synchronized void setSQLStatement(java.lang.String statement) {
        setControlProperty(SQLStatementKey, statement);
    }

    public java.lang.String getSQLStatement() {
        return (java.lang.String) getControlProperty(SQLStatementKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLArrayMaxLengthKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "arrayMaxLength");

    public synchronized void setSQLArrayMaxLength(int maxLength) {
        setControlProperty(SQLArrayMaxLengthKey, maxLength);
    }

    public int getSQLArrayMaxLength() {
        // The Integer stored by the setter is unboxed here. A null stored value throws
        // NullPointerException rather than yielding 0, and the same holds for the other int
        // getters below.
        return ((java.lang.Integer) getControlProperty(SQLArrayMaxLengthKey)).intValue();
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLMaxRowsKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "maxRows");

    public synchronized void setSQLMaxRows(int rows) {
        setControlProperty(SQLMaxRowsKey, rows);
    }

    public int getSQLMaxRows() {
        return ((java.lang.Integer) getControlProperty(SQLMaxRowsKey)).intValue();
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLBatchUpdateKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "batchUpdate");

    public synchronized void setSQLBatchUpdate(boolean isBatch) {
        setControlProperty(SQLBatchUpdateKey, isBatch);
    }

    public boolean isSQLBatchUpdate() {
        // Like the other boolean getters, this one unboxes directly, so an unset value that comes
        // back null throws NullPointerException.
        return ((java.lang.Boolean) getControlProperty(SQLBatchUpdateKey)).booleanValue();
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLFetchSizeKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "fetchSize");

    public synchronized void setSQLFetchSize(int rows) {
        setControlProperty(SQLFetchSizeKey, rows);
    }

    public int getSQLFetchSize() {
        return ((java.lang.Integer) getControlProperty(SQLFetchSizeKey)).intValue();
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLFetchDirectionKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "fetchDirection");

    public synchronized void setSQLFetchDirection(org.apache.beehive.controls.system.jdbc.JdbcControl.FetchDirection fetchDirection) {
        setControlProperty(SQLFetchDirectionKey, fetchDirection);
    }

    public org.apache.beehive.controls.system.jdbc.JdbcControl.FetchDirection getSQLFetchDirection() {
        return (org.apache.beehive.controls.system.jdbc.JdbcControl.FetchDirection) getControlProperty(SQLFetchDirectionKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLGetGeneratedKeysKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "getGeneratedKeys");

    public synchronized void setSQLGetGeneratedKeys(boolean getGeneratedKeys) {
        setControlProperty(SQLGetGeneratedKeysKey, getGeneratedKeys);
    }

    public boolean isSQLGetGeneratedKeys() {
        return ((java.lang.Boolean) getControlProperty(SQLGetGeneratedKeysKey)).booleanValue();
    }


    /**
     * This key is stored independently of SQLGeneratedKeyColumnIndexesKey, and the accessors
     * neither compare nor validate the two.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLGeneratedKeyColumnNamesKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "generatedKeyColumnNames");

    public synchronized void setSQLGeneratedKeyColumnNames(java.lang.String[] columnNames) {
        setControlProperty(SQLGeneratedKeyColumnNamesKey, columnNames);
    }

    public java.lang.String[] getSQLGeneratedKeyColumnNames() {
        return (java.lang.String[]) getControlProperty(SQLGeneratedKeyColumnNamesKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLGeneratedKeyColumnIndexesKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "generatedKeyColumnIndexes");

    public synchronized void setSQLGeneratedKeyColumnIndexes(int[] columnIndexes) {
        setControlProperty(SQLGeneratedKeyColumnIndexesKey, columnIndexes);
    }

    public int[] getSQLGeneratedKeyColumnIndexes() {
        // The int array is returned exactly as getControlProperty supplies it, after a cast that
        // throws ClassCastException for any other array type.
        return (int[]) getControlProperty(SQLGeneratedKeyColumnIndexesKey);
    }


    /**
     * The override keys for holdability and type mappers sit under SQL, while their base values
     * sit under ConnectionOptions. These accessors only store and return each value and do not
     * merge one with the other.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLResultSetHoldabilityOverrideKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "resultSetHoldabilityOverride");

    public synchronized void setSQLResultSetHoldabilityOverride(org.apache.beehive.controls.system.jdbc.JdbcControl.HoldabilityType resultSetHoldabilityOverride) {
        setControlProperty(SQLResultSetHoldabilityOverrideKey, resultSetHoldabilityOverride);
    }

    public org.apache.beehive.controls.system.jdbc.JdbcControl.HoldabilityType getSQLResultSetHoldabilityOverride() {
        return (org.apache.beehive.controls.system.jdbc.JdbcControl.HoldabilityType) getControlProperty(SQLResultSetHoldabilityOverrideKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLTypeMappersOverrideKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "typeMappersOverride");

    public synchronized void setSQLTypeMappersOverride(org.apache.beehive.controls.system.jdbc.JdbcControl.TypeMapper[] typeMappersOverride) {
        setControlProperty(SQLTypeMappersOverrideKey, typeMappersOverride);
    }

    public org.apache.beehive.controls.system.jdbc.JdbcControl.TypeMapper[] getSQLTypeMappersOverride() {
        return (org.apache.beehive.controls.system.jdbc.JdbcControl.TypeMapper[]) getControlProperty(SQLTypeMappersOverrideKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLIteratorElementTypeKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "iteratorElementType");

    /**
     * With a raw Class type, the getter's cast is checked fully at run time against Class, and
     * there is no generic bound on the element type.
     */
    public synchronized void setSQLIteratorElementType(java.lang.Class iteratorElementType) {
        setControlProperty(SQLIteratorElementTypeKey, iteratorElementType);
    }

    public java.lang.Class getSQLIteratorElementType() {
        return (java.lang.Class) getControlProperty(SQLIteratorElementTypeKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLResultSetMapperKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "resultSetMapper");

    /**
     * The result-set mapper is also a raw Class; nothing here checks which type it names.
     */
    public synchronized void setSQLResultSetMapper(java.lang.Class resultSetMapper) {
        setControlProperty(SQLResultSetMapperKey, resultSetMapper);
    }

    public java.lang.Class getSQLResultSetMapper() {
        return (java.lang.Class) getControlProperty(SQLResultSetMapperKey);
    }


    public static final org.apache.beehive.controls.api.properties.PropertyKey SQLScrollableResultSetKey =
            new org.apache.beehive.controls.api.properties.PropertyKey(JdbcControl.SQL.class, "scrollableResultSet");

    public synchronized void setSQLScrollableResultSet(org.apache.beehive.controls.system.jdbc.JdbcControl.ScrollType scrollableResultSet) {
        setControlProperty(SQLScrollableResultSetKey, scrollableResultSet);
    }

    public org.apache.beehive.controls.system.jdbc.JdbcControl.ScrollType getSQLScrollableResultSet() {
        return (org.apache.beehive.controls.system.jdbc.JdbcControl.ScrollType) getControlProperty(SQLScrollableResultSetKey);
    }


    /**
     * Returns the annotation cache of this bean class.
     */
    protected java.util.Map getPropertyMapCache() {
        // Returns the static map shared by every JdbcControlBean instance, so entries put through
        // it by any instance are seen by all. The map starts empty when the class initializes.
        return __bc_annotCache;
    }


    /**
     * This map is initialized after the static block. The block never touches it, so its position
     * does not matter, unlike _methodParamMap.
     */
    private static java.util.HashMap __bc_annotCache = new java.util.HashMap();

    /**
     * Reserved serialVersionUID
     */
    private static final long serialVersionUID = 1L;
}
