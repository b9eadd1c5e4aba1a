/*
 * Checks by reflection that a deserialized model has no missing fields. validate walks the model's
 * class and each superclass up to Object and looks at every field Gson would handle. A null
 * Optional is filled with Optional.absent(), and a null of any other type is rejected.
 * isClassIgnored lets simple and container types through without inspection. Only the model's own
 * fields are checked; objects held in them are not validated in turn.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Primitives;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DefaultModelValidator implements ModelValidator<Object> {
    /**
     * Any model assignable to one of these types passes without checks, such as an ArrayList as a
     * Collection or a HashMap as a Map.
     */
    private List<Class<?>> classesToExclude = Lists.newArrayList(new Class<?>[]{String.class, Map.class, Collection.class, BigDecimal.class, BigInteger.class, URL.class, URI.class, Calendar.class, Date.class, InetAddress.class});

    // Fails on null fields unless they are Optional, which are set to absent
    public final void validate(Object model) throws JsonParseException {
        Preconditions.checkNotNull(model, "The model to validate cannot be null.");
        if (!isClassIgnored(model.getClass())) {
            Class<?> modelClass = model.getClass();
            // The loop climbs the superclass chain so that inherited fields are checked too.
            while (modelClass != Object.class) {
                Field[] declaredFields = modelClass.getDeclaredFields();
                Excluder excluder = Excluder.DEFAULT;
                for (Field field : declaredFields) {
                    // Fields the default Gson excluder skips, such as static or transient ones,
                    // are left alone, since Gson does not fill them from JSON.
                    if (!(excluder.excludeClass(field.getType(), false) || excluder.excludeField(field, false))) {
                        try {
                            // setAccessible lets private fields be read and written.
                            field.setAccessible(true);
                            if (field.get(model) == null) {
                                if (Optional.class.isAssignableFrom(field.getType())) {
                                    // For example, a null Optional<String> nickname becomes
                                    // absent, while a null String name throws a JsonParseException
                                    // that names the field.
                                    field.set(model, Optional.absent());
                                } else {
                                    throw new JsonParseException("Missing field in JSON: " + field.toString());
                                }
                            }
                        } catch (IllegalArgumentException e) {
                        } catch (IllegalAccessException e2) {
                        }
                    }
                }
                modelClass = modelClass.getSuperclass();
            }
        }
    }

    private boolean isClassIgnored(final Class<?> clazz) {
        // Primitives, wrappers, enums and arrays have no fields worth checking.
        return clazz.isPrimitive() || Primitives.isWrapperType(clazz) || clazz.isEnum() || clazz.isArray() || Iterables.any(this.classesToExclude, new Predicate<Class<?>>() {
            public final boolean apply(Class<?> excluded) {
                return excluded.isAssignableFrom(clazz);
            }
        });
    }
}
