/*
 * Stand-in for the controls runtime: written for this project from the calls its code makes.
 */
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One control property: a member of an annotation type.
 */
public class PropertyKey {
    private final Method _member;

    /**
     * @throws IllegalArgumentException when the annotation type has no member of that name
     */
    public PropertyKey(Class propertySet, String propertyName) {
        try {
            _member = propertySet.getDeclaredMethod(propertyName);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(propertySet.getName() + " has no property " + propertyName, e);
        }
    }

    @SuppressWarnings("unchecked")
    public Class<? extends Annotation> getPropertySet() {
        return (Class<? extends Annotation>) _member.getDeclaringClass();
    }

    /**
     * The member's default value, or null where it has none.
     */
    public Object getDefaultValue() {
        return _member.getDefaultValue();
    }

    /**
     * The member's value in an annotation of this key's type.
     */
    public Object extractValue(Annotation annotation) {
        try {
            return _member.invoke(annotation);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot read " + _member, e);
        }
    }

    public boolean equals(Object o) {
        return o instanceof PropertyKey && _member.equals(((PropertyKey) o)._member);
    }

    public int hashCode() {
        return _member.hashCode();
    }
}
