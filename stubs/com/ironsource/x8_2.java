// Stand-in for an IronSource SDK controller event.
package com.ironsource;

public class x8_2 {
}
