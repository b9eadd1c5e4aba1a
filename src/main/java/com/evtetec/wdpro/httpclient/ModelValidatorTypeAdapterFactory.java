/*
 * A Gson factory that wraps the adapter Gson would otherwise choose for each type and runs the
 * ModelValidator on every non-null object it reads; writing passes straight through. A failed
 * validation raises JsonParseException out of read, which aborts the deserialization.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson TypeAdapterFactory that validates model objects.
 *
 */
public final class ModelValidatorTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * This is a raw type, so the validator receives objects of every class this factory wraps, not
     * just one model class.
     */
    final ModelValidator modelValidator;

    /**
     * Create a new factory to use for validating models before they are returned
     *
     * @param modelValidator the model validator to use
     */
    public ModelValidatorTypeAdapterFactory(final ModelValidator modelValidator) {
        Preconditions.checkNotNull(modelValidator, "Model validator cannot be null");
        this.modelValidator = modelValidator;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, which keeps the wrapper from wrapping itself and
        // recursing forever.
        final TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(this, type);

         return new TypeAdapter<T>() {
             @Override
             public void write(final JsonWriter out, T modelObj) throws IOException {
                 delegateAdapter.write(out, modelObj);
             }

             @Override
             public T read(final JsonReader in) throws IOException {
                 final T modelObj = delegateAdapter.read(in);
                 // A JSON null yields null, which is returned without validation.
                 if (modelObj != null) {
                    modelValidator.validate(modelObj);
                 }
                 return modelObj;
             }
         };
    }
}
