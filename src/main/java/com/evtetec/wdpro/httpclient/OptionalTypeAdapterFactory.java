/*
 * Gson consults the factory for each type; it claims only Optional, looks up the adapter of the
 * type argument once when the Optional adapter is made, and delegates every present value to it.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads and writes Guava's Optional as its value: JSON null is absent, anything else is the
 * value read with the adapter of Optional's type argument.
 */
public final class OptionalTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() != Optional.class) {
            // Null tells Gson to try its other factories for this type.
            return null;
        }
        Type type = typeToken.getType();
        Type valueType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        final TypeAdapter<Object> valueAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(valueType));
        return (TypeAdapter<T>) new TypeAdapter<Optional<Object>>() {
            @Override
            public void write(JsonWriter out, Optional<Object> value) throws IOException {
                // A null Optional field is written the same way as an absent one.
                if (value == null || !value.isPresent()) {
                    out.nullValue();
                } else {
                    valueAdapter.write(out, value.get());
                }
            }

            @Override
            public Optional<Object> read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return Optional.absent();
                }
                // fromNullable turns a null from the value adapter into absent as well; "x": 5
                // read as Optional<Integer> gives Optional.of(5).
                return Optional.fromNullable(valueAdapter.read(in));
            }
        };
    }
}
