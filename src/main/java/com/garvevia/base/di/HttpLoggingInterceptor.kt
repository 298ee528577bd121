package com.garvevia.base.di

import okhttp3.Interceptor
import okhttp3.Response

/** The base library's HTTP log: okhttp's logging interceptor, its level given as [Level]. */
class HttpLoggingInterceptor(logger: okhttp3.logging.HttpLoggingInterceptor.Logger) : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val delegate = okhttp3.logging.HttpLoggingInterceptor(logger)

    var level: Level = Level.NONE
        set(value) {
            field = value
            delegate.level = okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
