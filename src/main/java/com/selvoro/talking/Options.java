/*
 * Holds one static table of vibration patterns as rows of long values, many of them empty.
 */
package com.selvoro.talking;

/**
 * Constants only; the pattern table is read through the class name.
 */
public class Options
{
	// vibration pattern
	final public static long[][] VIBRATOR_POOL =
	{
		{},
		{},
		{1400, 20, 200, 20, 200, 20, 200, 20, 200, 20, 200, 20, 200, 20, 200, 20, 200},
		{},
		{1000, 100},
		{},
		{},
		{},
		{1000, 100, 900, 100},
		{3400, 20},
		{},
		{},
		{},
		{500, 20, 100, 20, 100, 20},
		{5000, 700},
		{},
		{},
		{},
		{},
		{1000, 20, 500, 20, 500, 20},
		{},
		{},
		{},
		{2430, 50},
		{1000, 50},
		{},
		{},
		{},
		{142, 10, 133, 10, 123, 10, 113, 10, 103, 10},
		{}
	};
}
