package model.loader

import coil.request.Options

/**
 * Converts a model into data of another type.
 *
 * @param <Model> The type of model the data will be fetched for.
 * @param <Data>  The type of data that will be loaded.
 */
interface ModelLoader<Model : Any, Data> {
    /**
     * Load and return the data for the given model, or null if the model isn't handled.
     *
     * @param options Options that may be used to configure the resource load.
     */
    fun load(model: Model, options: Options): Data?
}
