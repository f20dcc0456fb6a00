/*
 * Stand-in for the controls runtime: written for this project from the calls its code makes.
 */
package org.apache.beehive.controls.api.context;

import org.apache.beehive.controls.api.properties.PropertyKey;

/**
 * What a control's implementation sees of its bean.
 */
public interface ControlBeanContext {
    /**
     * The property's value as the bean resolves it.
     */
    Object getControlProperty(PropertyKey key);
}
