/* Stand-in for a ktor byte channel (ktor 2's channel is not in the served ktor): only the type. */
package io.ktor.utils.io;

public class m_2 {
}
