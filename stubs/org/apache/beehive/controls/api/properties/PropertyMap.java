/*
 * Stand-in for the controls runtime: written for this project from the calls its code makes.
 */
package org.apache.beehive.controls.api.properties;

import java.util.HashMap;

/**
 * Property values by key, handed to a bean's constructor as its first property values.
 */
public class PropertyMap extends HashMap<PropertyKey, Object> {
    private static final long serialVersionUID = 1L;
}
