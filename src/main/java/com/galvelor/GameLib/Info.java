package com.galvelor.GameLib;

import android.graphics.Bitmap;

/**
 * The game's static data.
 */
public class Info
{
	public static int achievementTotalCount = 6;

	/** The guidance step now due; the steps before 12 belong to other screens. */
	public static int teachId = 12;
	/** Shorts per guidance point: x, y. */
	public static int teachLen = 2;
	/** Size of the guidance marker. */
	public static int teachWidth = 40, teachHeight = 40;
	/** Per step, its points: room for two. */
	public static short teachInfo[][] = new short[13][2 * 2];

	/** Normal items, per record: price, icon id. */
	public static int normalLen = 2;
	public static short normalInfo[] = { 50, 7, 80, 9, 120, 12 };
	/** Pictures, per record: icon id. */
	public static int pictureInfoLen = 1;
	public static short pictureInfo[] = { 30, 31, 32 };
	/** The boss's rewards, per record: type, id, count. */
	public static int bossPrizeLen = 3;
	public static short bossPrize[] = { 2, 1, 3, 3, 0, 500, 4, 2, 1, 1, 0, 5 };

	/** Per talk group, per line: name index, portrait index, face (0 left, 1 right), type (0 the hero). */
	public static byte DlgInfo[][] = { { 1, 1, 0, 1, 2, 2, 1, 1, 0, 0, 0, 0 } };
	public static String DlgStr[][] = { { "The road north is closed since the bandits came.",
			"Bring me their chief's blade and you shall have a reward.", "I will go at once." } };
	public static String DlgName[] = { "Hero", "Elder", "Smith" };
	/** Portraits, one per DlgName entry. */
	public static Bitmap DlgMap[];
	public static float density = 1;
}
