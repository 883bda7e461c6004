/*
 * Names a no-argument function returning Unit, for callbacks that carry no data.
 */
package callback

typealias Callback = () -> Unit
