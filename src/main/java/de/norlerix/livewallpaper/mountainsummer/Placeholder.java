/*
 * Declares an empty final class with no fields or methods.
 */
package de.norlerix.livewallpaper.mountainsummer;

public final class Placeholder
{
}
