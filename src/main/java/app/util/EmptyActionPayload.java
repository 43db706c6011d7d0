package app.util;

/**
 * The payload of a Play Core "Empty" action; it carries no field.
 */
public class EmptyActionPayload {
}
