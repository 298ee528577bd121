package k1

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/** Gives [adapter] for the unboxed and the boxed form of one type. */
class w_2(private val unboxed: Class<*>, private val boxed: Class<*>, private val adapter: TypeAdapter<*>) : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (type.rawType == unboxed || type.rawType == boxed) adapter as TypeAdapter<T> else null
}
