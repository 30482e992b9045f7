// Stand-in for GregTech's material and its properties.
package com.gregtechceu.gtceu.api.data.chemical.material;

import java.util.LinkedHashMap;
import java.util.Map;

import com.gregtechceu.gtceu.api.data.chemical.material.properties.PropertyKey;

/**
 * Setting a property already present silently replaces it in this stub, whereas GregTech's
 * material rejects a duplicate property.
 */
public class Material {
    private final String name;
    private final Map<PropertyKey<?>, Object> properties = new LinkedHashMap<>();

    public Material(String name) { this.name = name; }

    public <T> void setProperty(PropertyKey<T> key, T value) { properties.put(key, value); }

    public boolean hasProperty(PropertyKey<?> key) { return properties.containsKey(key); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(PropertyKey<T> key) { return (T) properties.get(key); }

    @Override
    public String toString() { return name + " " + properties.values(); }
}
