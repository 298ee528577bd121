package baseapi

// The same interface under the name the DI code imports.
typealias BaseApi = s0.BaseApi
