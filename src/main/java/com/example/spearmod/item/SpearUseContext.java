/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.example.spearmod.item;

public class SpearUseContext {
    
}
