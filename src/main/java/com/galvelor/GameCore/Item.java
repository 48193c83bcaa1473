/*
 * A plain record of an item's id, type and count; GameLogic.showBoss fills one per reward.
 */
package com.galvelor.GameCore;

public class Item
{
	public int id, type, count;
}
