/*
 * The id and display name of one tracker, as the configure dialog lists it.
 */
package config

data class MapEntry(val id: String, val name: String)
