/*
 * Empty final class; it declares no fields, constructors or methods of its own.
 */
package app.accessibility.compat;

public final class HtmlElementArguments {
}
