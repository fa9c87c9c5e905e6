/*
 * Declares the class SpearModel, which has no fields or methods.
 */
package com.example.spearmod.client;

public class SpearModel {
}
