package com.galvelor.GameCore;

/**
 * The hero.
 */
public class Role
{
	/** Index into Info.DigName and Info.DigMap. */
	public int style;
}
