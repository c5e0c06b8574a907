/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.miteza.agent;

public class DataBindingTriggerClass {
}
