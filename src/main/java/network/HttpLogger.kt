/*
 * Names the logcat HTTP logger under the network package.
 */
package network

typealias HttpLogger = logging.AppHttpLogger
