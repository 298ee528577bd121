/*
 * Names the network entry point interface under the entrypoint package.
 */
package entrypoint

typealias NetworkModuleHolder = network.NetworkModuleHolder
