package api

// The same interface under the name the DI code imports.
typealias ApiService = network.ApiService
