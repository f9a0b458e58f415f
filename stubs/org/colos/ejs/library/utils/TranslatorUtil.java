/*
 * Stand-in for the simulation framework the model was written for: the translation tool, which
 * this program does not offer.
 */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
