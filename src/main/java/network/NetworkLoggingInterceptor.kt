/*
 * Names the base library's level-mapped HTTP logging interceptor for the network package.
 */
package network

typealias NetworkLoggingInterceptor = com.garvevia.base.di.HttpLoggingInterceptor
