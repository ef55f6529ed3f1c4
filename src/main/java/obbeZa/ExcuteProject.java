/*
 * Declares an empty public class with no fields or methods.
 */
package obbeZa;

public class ExcuteProject {
}
