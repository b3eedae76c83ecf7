// Stand-in for AndroidAutoSize's Subunits (not served on the registry): the subunit App selects.
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}
