package com.tordeto;

/**
 * Constructed by adinterface beside dainfo; nothing calls a member of it.
 */
public class isrun {
}
