package app.di

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** The lenient boolean of the server's JSON: true/false, "true"/"1", or a number (non-zero = true). */
class LenientBooleanAdapter : TypeAdapter<Boolean?>() {
    override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.NULL -> null.also { reader.nextNull() }
        JsonToken.NUMBER -> reader.nextDouble() != 0.0
        JsonToken.STRING -> reader.nextString().let { it == "1" || it.equals("true", true) }
        else -> reader.nextBoolean()
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
