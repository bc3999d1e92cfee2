/*
 * Maps an NPC id to a one-entry array, which Npc_Land's constructor uses as both Hp and MaxHp. Ids
 * 0 to 7 give 10 up to 300, and any other id returns null.
 */
package com.evnovik.game;

class NpcArray {
	public static NpcArray object = new NpcArray();
	public int[] getNpcAttribute(int Id){
		int [] attribute = null;
		switch (Id) {
		case 0:
			attribute = new int[]{10};
			break;
		case 1:
			attribute = new int[]{25};
			break;
		case 2:
			attribute = new int[]{35};
			break;
		case 3:
			attribute = new int[]{50};
			break;
		case 4:
			attribute = new int[]{60};
			break;
		case 5:
			attribute = new int[]{80};
			break;
		case 6:
			attribute = new int[]{100};
			break;
		case 7:
			attribute = new int[]{300};
			break;
		}
		return attribute;
		
	}
}
