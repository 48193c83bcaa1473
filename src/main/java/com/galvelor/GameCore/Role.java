package com.galvelor.GameCore;

/**
 * The hero.
 */
public class Role
{
	/** Index into Info.DlgName and Info.DlgMap. */
	public int style;
}
