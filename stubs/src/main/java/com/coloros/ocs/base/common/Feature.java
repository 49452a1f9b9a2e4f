package com.coloros.ocs.base.common;

/**
 * Stand-in for the OPPO ColorOS OCS feature descriptor (com.coloros.ocs.base.common): the
 * callers keep a list of them as a type only.
 */
public class Feature {
}
