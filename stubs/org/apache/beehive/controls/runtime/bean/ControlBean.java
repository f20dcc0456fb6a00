/*
 * Stand-in for the controls runtime: written for this project from the calls its code makes.
 * It resolves a bean's properties and creates the control's implementation; it runs no
 * interceptors and nests no beans, so the context and id a bean is given are not kept.
 */
package org.apache.beehive.controls.runtime.bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Base class of the generated control beans.
 */
public abstract class ControlBean implements ControlBeanContext {
    private static final PropertyKey CONTROL_IMPLEMENTATION_KEY =
            new PropertyKey(BaseProperties.class, "controlImplementation");

    private final Class<?> _controlInterface;
    private final Map<PropertyKey, Object> _properties = Collections.synchronizedMap(new HashMap<>());
    private Object _control;

    protected ControlBean(ControlBeanContext context, String id, PropertyMap props, Class controlInterface) {
        _controlInterface = controlInterface;
        if (props != null)
            _properties.putAll(props);
    }

    protected void setControlProperty(PropertyKey key, Object value) {
        _properties.put(key, value);
    }

    /**
     * The value set on the bean or given in its PropertyMap; else the member of the key's
     * annotation on the control interface or the nearest interface it extends; else the
     * member's default.
     */
    public Object getControlProperty(PropertyKey key) {
        if (_properties.containsKey(key))
            return _properties.get(key);
        Annotation annotation = findAnnotation(key.getPropertySet());
        return annotation != null ? key.extractValue(annotation) : key.getDefaultValue();
    }

    /**
     * Looks the annotation type up on the control interface and the interfaces it extends, nearest
     * first, keeping the result in the bean class's cache under the interface and the type.
     */
    private Annotation findAnnotation(Class<? extends Annotation> type) {
        Map cache = getPropertyMapCache();
        List<Class<?>> cacheKey = Arrays.asList(_controlInterface, type);
        synchronized (cache) {
            if (!cache.containsKey(cacheKey)) {
                Annotation found = null;
                Queue<Class<?>> pending = new ArrayDeque<>(List.of(_controlInterface));
                while (found == null && !pending.isEmpty()) {
                    Class<?> next = pending.remove();
                    found = next.getAnnotation(type);
                    pending.addAll(Arrays.asList(next.getInterfaces()));
                }
                cache.put(cacheKey, found);
            }
            return (Annotation) cache.get(cacheKey);
        }
    }

    /**
     * The annotation cache of the bean class, shared by its instances.
     */
    protected abstract Map getPropertyMapCache();

    /**
     * The parameter names of a control method, as reflection gives them.
     */
    protected String[] getParameterNames(Method m) {
        return Arrays.stream(m.getParameters()).map(Parameter::getName).toArray(String[]::new);
    }

    /**
     * The control's implementation, created on the first call from the class that the
     * controlImplementation property names, through its constructor that takes this bean.
     */
    protected synchronized Object ensureControl() {
        if (_control == null) {
            String name = (String) getControlProperty(CONTROL_IMPLEMENTATION_KEY);
            try {
                _control = Class.forName(name, true, getClass().getClassLoader())
                        .getConstructor(ControlBeanContext.class).newInstance(this);
            } catch (ReflectiveOperationException | LinkageError e) {
                throw new IllegalStateException("Cannot create control implementation " + name, e);
            }
        }
        return _control;
    }

    /**
     * Runs before each call on the control; does nothing here.
     */
    protected void preInvoke(Method m, Object[] args) {
    }

    /**
     * Runs after each call on the control, with its result or what it threw; does nothing here.
     */
    protected void postInvoke(Method m, Object[] args, Object retval, Throwable t) {
    }
}
