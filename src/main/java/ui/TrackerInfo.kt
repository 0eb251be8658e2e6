/*
 * Declares TrackerInfo, a class with no members or state.
 */
package ui

class TrackerInfo
