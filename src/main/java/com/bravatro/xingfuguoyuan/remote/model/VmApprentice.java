package com.bravatro.xingfuguoyuan.remote.model;

import java.util.ArrayList;

/**
 * The apprentice list, read from the same payload as LoaderUser's List of VmApprenticeIndex.
 */
public class VmApprentice extends ArrayList<VmApprenticeIndex> {
}
