/*
 * Empty class; the annotation silences warnings that it is never used.
 */
package com.vc.voco;

@SuppressWarnings("UnusedDeclaration")
public class DataBindingTriggerClass {
}
