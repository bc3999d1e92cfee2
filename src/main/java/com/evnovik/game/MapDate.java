/*
 * Builds the fixed grid for each level number 1 to 10 and returns it as a new int[10][20], indexed
 * row first (0 to 9), then column (0 to 19). Cells hold only 0, 1, 2 or 3. In each of the ten
 * layouts there is exactly one 2 and exactly one 3, and both lie on the outer edge: row 0 or 9, or
 * column 0 or 19. Any other level number is handed to a recursive call with a level drawn from
 * Utils.getRandom. No state is kept between calls, so every call allocates its grid from scratch.
 */
package com.evnovik.game;

import com.evnovik.util.Utils;

/**
 * Holds no fields and has only a static method, so it is used without creating an instance.
 */
public class MapDate {

	/**
	 * Returns a newly allocated 10 by 20 grid for the given level. Callers may change the result
	 * without affecting later calls, because each call builds fresh arrays. For example,
	 * getMap(10)[4][0] is 2, getMap(10)[4][19] is 3, and getMap(10)[5] is twenty zeros.
	 */
	public static int[][] getMap(int level){
		
		
		// Stays null only until a case assigns it. Every case, including default, assigns it
		// before the return.
		int[][] temp=null;
		// Each numbered case allocates the outer array with new int[10][], which leaves all ten
		// rows null. The case must then assign every row from 0 to 9, or a caller reading a
		// missing row would hit a null.
		switch(level){
		case 1:
			// The outer array has ten rows. The row arrays are created one at a time below, so
			// each row can be built either from a literal or from zeros.
			temp=new int[10][];
			// A literal row of twenty 1s. The trailing comma is legal Java and adds no element, so
			// the length is still 20.
			temp[0]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,};
			// new int[20] starts every cell at 0, so only the non-zero cells of this row are
			// written. Any column left unset stays 0.
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][1]=1;
			temp[1][2]=1;
			temp[1][3]=1;
			temp[1][4]=1;
			temp[1][5]=1;
			temp[1][6]=1;
			temp[1][7]=1;
			temp[1][8]=1;
			temp[1][9]=1;
			temp[1][14]=1;
			temp[1][15]=1;
			temp[1][16]=1;
			temp[1][17]=1;
			temp[1][18]=1;
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][1]=1;
			temp[2][2]=1;
			temp[2][3]=1;
			temp[2][4]=1;
			temp[2][5]=1;
			temp[2][6]=1;
			temp[2][7]=1;
			temp[2][8]=1;
			temp[2][9]=1;
			temp[2][11]=1;
			temp[2][12]=1;
			temp[2][16]=1;
			temp[2][17]=1;
			temp[2][18]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][1]=1;
			temp[3][2]=1;
			temp[3][3]=1;
			temp[3][4]=1;
			temp[3][5]=1;
			temp[3][6]=1;
			temp[3][7]=1;
			temp[3][11]=1;
			temp[3][12]=1;
			temp[3][13]=1;
			temp[3][14]=1;
			temp[3][18]=1;
			temp[3][19]=1;
			temp[4]=new int[20];
			// Column 0 of row 4 is the only 2 in level 1. Column 1 of this row stays 0.
			temp[4][0]=2;
			temp[4][2]=1;
			temp[4][3]=1;
			temp[4][4]=1;
			temp[4][5]=1;
			temp[4][6]=1;
			temp[4][10]=1;
			temp[4][11]=1;
			temp[4][12]=1;
			temp[4][13]=1;
			temp[4][14]=1;
			temp[4][16]=1;
			temp[4][18]=1;
			temp[4][19]=1;
			temp[5]=new int[20];
			temp[5][5]=1;
			temp[5][6]=1;
			temp[5][8]=1;
			temp[5][9]=1;
			temp[5][10]=1;
			temp[5][11]=1;
			temp[5][12]=1;
			temp[5][13]=1;
			temp[5][14]=1;
			temp[5][16]=1;
			// The single 3 of level 1, on the right edge at row 5, column 19. Columns 0 to 4 of
			// this row are never set, so they stay 0.
			temp[5][19]=3;
			temp[6]=new int[20];
			temp[6][0]=1;
			temp[6][1]=1;
			temp[6][2]=1;
			temp[6][6]=1;
			temp[6][8]=1;
			temp[6][9]=1;
			temp[6][10]=1;
			temp[6][11]=1;
			temp[6][12]=1;
			temp[6][13]=1;
			temp[6][14]=1;
			temp[6][16]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][1]=1;
			temp[7][2]=1;
			temp[7][3]=1;
			temp[7][4]=1;
			temp[7][12]=1;
			temp[7][13]=1;
			temp[7][14]=1;
			temp[7][16]=1;
			temp[7][17]=1;
			temp[7][18]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][1]=1;
			temp[8][2]=1;
			temp[8][3]=1;
			temp[8][4]=1;
			temp[8][5]=1;
			temp[8][6]=1;
			temp[8][7]=1;
			temp[8][8]=1;
			temp[8][9]=1;
			temp[8][10]=1;
			temp[8][16]=1;
			temp[8][17]=1;
			temp[8][18]=1;
			temp[8][19]=1;
			// The bottom row is all 1s, like the top row at index 0.
			temp[9]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
			// Without this break, control would fall into case 2, and the level 1 grid would be
			// replaced by a new one.
			break;
		case 2:
			// Level 2 puts its 2 at row 2, column 0 and its 3 at row 4, column 19. Both are on
			// opposite side edges.
			temp=new int[10][];
			temp[0]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][1]=1;
			temp[1][2]=1;
			temp[1][3]=1;
			temp[1][4]=1;
			temp[1][5]=1;
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=2;
			temp[2][4]=1;
			temp[2][5]=1;
			temp[2][8]=1;
			temp[2][9]=1;
			temp[2][12]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][4]=1;
			temp[3][5]=1;
			temp[3][8]=1;
			temp[3][9]=1;
			temp[3][12]=1;
			temp[3][15]=1;
			temp[3][16]=1;
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=1;
			temp[4][1]=1;
			temp[4][4]=1;
			temp[4][5]=1;
			temp[4][8]=1;
			temp[4][9]=1;
			temp[4][12]=1;
			temp[4][15]=1;
			temp[4][16]=1;
			// The single 3 of level 2. Rows 2 and 3 have no 1 in column 0, and neither do rows 4
			// and 5 in column 19.
			temp[4][19]=3;
			temp[5]=new int[20];
			temp[5][0]=1;
			temp[5][1]=1;
			temp[5][4]=1;
			temp[5][5]=1;
			temp[5][8]=1;
			temp[5][9]=1;
			temp[5][12]=1;
			temp[5][15]=1;
			temp[5][16]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			temp[6][1]=1;
			temp[6][4]=1;
			temp[6][5]=1;
			temp[6][8]=1;
			temp[6][9]=1;
			temp[6][12]=1;
			temp[6][15]=1;
			temp[6][16]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][1]=1;
			temp[7][4]=1;
			temp[7][5]=1;
			temp[7][8]=1;
			temp[7][9]=1;
			temp[7][12]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][1]=1;
			temp[8][19]=1;
			temp[9]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
			break;
		case 3:
			// Level 3 starts the top row with explicit writes rather than a literal, because the
			// top row holds the 2 and a gap.
			temp=new int[10][];
			temp[0]=new int[20];
			temp[0][0]=1;
			temp[0][1]=1;
			temp[0][2]=1;
			temp[0][3]=1;
			temp[0][4]=1;
			temp[0][5]=1;
			temp[0][6]=1;
			temp[0][7]=1;
			temp[0][8]=1;
			temp[0][9]=1;
			// The single 2 of level 3, on the top edge at column 10. Column 11 next to it stays 0.
			temp[0][10]=2;
			temp[0][12]=1;
			temp[0][13]=1;
			temp[0][14]=1;
			temp[0][15]=1;
			temp[0][16]=1;
			temp[0][17]=1;
			temp[0][18]=1;
			temp[0][19]=1;
			
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][1]=1;
			
			temp[1][9]=1;
			
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][1]=1;
			temp[2][3]=1;
			temp[2][4]=1;
			temp[2][6]=1;
			
			temp[2][15]=1;
			temp[2][16]=1;
			temp[2][17]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][1]=1;
			temp[3][3]=1;
			temp[3][4]=1;
			
			temp[3][6]=1;
			temp[3][7]=1;
			temp[3][8]=1;
			temp[3][9]=1;
			temp[3][10]=1;
			temp[3][12]=1;
			temp[3][13]=1;
			temp[3][14]=1;
			temp[3][15]=1;
			temp[3][16]=1;
			temp[3][17]=1;
			
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=1;
			temp[4][1]=1;
			temp[4][3]=1;
			temp[4][4]=1;
			
			temp[4][6]=1;
			temp[4][7]=1;
			temp[4][8]=1;
			temp[4][9]=1;
			temp[4][10]=1;
			temp[4][12]=1;
			temp[4][13]=1;
			temp[4][19]=1;
			temp[5]=new int[20];
			temp[5][0]=1;
			temp[5][1]=1;
			temp[5][3]=1;
			temp[5][4]=1;
			
			temp[5][12]=1;
			temp[5][13]=1;
			temp[5][16]=1;
			temp[5][17]=1;
			
			temp[5][19]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			
			temp[6][15]=1;
			
			temp[6][16]=1;
			temp[6][17]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][2]=1;
			temp[7][3]=1;
			temp[7][4]=1;
			temp[7][6]=1;
			temp[7][7]=1;
			temp[7][8]=1;
			temp[7][9]=1;
			temp[7][10]=1;
			temp[7][11]=1;
			temp[7][13]=1;
			temp[7][14]=1;
			temp[7][15]=1;
			temp[7][16]=1;
			temp[7][17]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][19]=1;
			temp[9]=new int[20];
			temp[9][0]=1;
			temp[9][1]=1;
			temp[9][2]=1;
			temp[9][3]=1;
			temp[9][4]=1;
			temp[9][5]=1;
			temp[9][6]=1;
			temp[9][7]=1;
			// The single 3 of level 3, on the bottom edge at column 9. Columns 8 and 10 beside it
			// stay 0.
			temp[9][9]=3;
			temp[9][11]=1;
			temp[9][12]=1;
			temp[9][13]=1;
			temp[9][14]=1;
			temp[9][15]=1;
			temp[9][16]=1;
			temp[9][17]=1;
			temp[9][18]=1;
			temp[9][19]=1;
			break;
		case 4:
			// Level 4 writes exactly the same cells as level 3, so the two grids are equal cell
			// for cell. Editing one case does not change the other.
			temp=new int[10][];
			temp[0]=new int[20];
			temp[0][0]=1;
			temp[0][1]=1;
			temp[0][2]=1;
			temp[0][3]=1;
			temp[0][4]=1;
			temp[0][5]=1;
			temp[0][6]=1;
			temp[0][7]=1;
			temp[0][8]=1;
			temp[0][9]=1;
			// As in level 3, the 2 is at row 0, column 10.
			temp[0][10]=2;
			temp[0][12]=1;
			temp[0][13]=1;
			temp[0][14]=1;
			temp[0][15]=1;
			temp[0][16]=1;
			temp[0][17]=1;
			temp[0][18]=1;
			temp[0][19]=1;
			
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][1]=1;
			
			temp[1][9]=1;
			
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][1]=1;
			temp[2][3]=1;
			temp[2][4]=1;
			temp[2][6]=1;
			
			temp[2][15]=1;
			temp[2][16]=1;
			temp[2][17]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][1]=1;
			temp[3][3]=1;
			temp[3][4]=1;
			
			temp[3][6]=1;
			temp[3][7]=1;
			temp[3][8]=1;
			temp[3][9]=1;
			temp[3][10]=1;
			temp[3][12]=1;
			temp[3][13]=1;
			temp[3][14]=1;
			temp[3][15]=1;
			temp[3][16]=1;
			temp[3][17]=1;
			
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=1;
			temp[4][1]=1;
			temp[4][3]=1;
			temp[4][4]=1;
			
			temp[4][6]=1;
			temp[4][7]=1;
			temp[4][8]=1;
			temp[4][9]=1;
			temp[4][10]=1;
			temp[4][12]=1;
			temp[4][13]=1;
			temp[4][19]=1;
			temp[5]=new int[20];
			temp[5][0]=1;
			temp[5][1]=1;
			temp[5][3]=1;
			temp[5][4]=1;
			
			temp[5][12]=1;
			temp[5][13]=1;
			temp[5][16]=1;
			temp[5][17]=1;
			
			temp[5][19]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			
			temp[6][15]=1;
			
			temp[6][16]=1;
			temp[6][17]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][2]=1;
			temp[7][3]=1;
			temp[7][4]=1;
			temp[7][6]=1;
			temp[7][7]=1;
			temp[7][8]=1;
			temp[7][9]=1;
			temp[7][10]=1;
			temp[7][11]=1;
			temp[7][13]=1;
			temp[7][14]=1;
			temp[7][15]=1;
			temp[7][16]=1;
			temp[7][17]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][19]=1;
			temp[9]=new int[20];
			temp[9][0]=1;
			temp[9][1]=1;
			temp[9][2]=1;
			temp[9][3]=1;
			temp[9][4]=1;
			temp[9][5]=1;
			temp[9][6]=1;
			temp[9][7]=1;
			// As in level 3, the 3 is at row 9, column 9.
			temp[9][9]=3;
			temp[9][11]=1;
			temp[9][12]=1;
			temp[9][13]=1;
			temp[9][14]=1;
			temp[9][15]=1;
			temp[9][16]=1;
			temp[9][17]=1;
			temp[9][18]=1;
			temp[9][19]=1;
			break;
		case 5:
			// In level 5, the 2 sits on the right edge and the 3 sits on the bottom edge.
			temp=new int[10][];
			temp[0]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,};
			temp[1]=new int[20];
			temp[1][0]=1;
			// Only the two edge columns of row 1 are set, so columns 1 to 18 stay 0.
			temp[1][19]=1;
			
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][2]=1;
			temp[2][3]=1;
			temp[2][5]=1;
			temp[2][6]=1;
			
			temp[2][8]=1;
			temp[2][9]=1;
			
			temp[2][11]=1;
			temp[2][12]=1;
			
			temp[2][14]=1;
			temp[2][15]=1;
			temp[2][17]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][2]=1;
			temp[3][3]=1;
			
			temp[3][5]=1;
			temp[3][6]=1;
			
			temp[3][8]=1;
			temp[3][9]=1;
			
			temp[3][11]=1;
			temp[3][12]=1;
			
			temp[3][14]=1;
			temp[3][15]=1;
			
			temp[3][17]=1;
			
			// The single 2 of level 5, at row 3, column 19. Column 18 of this row is never set and
			// stays 0.
			temp[3][19]=2;
			temp[4]=new int[20];
			// Row 4 sets only column 0, so columns 1 to 19 stay 0, including the right-edge cell
			// at column 19.
			temp[4][0]=1;
			temp[5]=new int[20];
			temp[5][0]=1;
			temp[5][2]=1;
			temp[5][3]=1;
			
			temp[5][5]=1;
			temp[5][6]=1;
			
			temp[5][8]=1;
			temp[5][9]=1;
			
			temp[5][11]=1;
			temp[5][12]=1;
			
			temp[5][14]=1;
			temp[5][15]=1;
			
			temp[5][17]=1;
			
			temp[5][19]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][2]=1;
			temp[7][3]=1;
			
			temp[7][5]=1;
			temp[7][6]=1;
			
			temp[7][8]=1;
			temp[7][9]=1;
			
			temp[7][11]=1;
			temp[7][12]=1;
			
			temp[7][14]=1;
			temp[7][15]=1;
			
			temp[7][17]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			
			temp[8][19]=1;
			temp[9]=new int[20];
			temp[9][0]=1;
			// The single 3 of level 5, at row 9, column 2. Column 1 of the bottom row stays 0.
			temp[9][2]=3;
			temp[9][3]=1;
			temp[9][4]=1;
			temp[9][5]=1;
			temp[9][6]=1;
			temp[9][7]=1;
			temp[9][8]=1;
			temp[9][9]=1;
			temp[9][10]=1;
			temp[9][11]=1;
			temp[9][12]=1;
			temp[9][13]=1;
			temp[9][14]=1;
			temp[9][15]=1;
			temp[9][16]=1;
			temp[9][17]=1;
			temp[9][18]=1;
			temp[9][19]=1;
			break;
		case 6:
			// In level 6, the 2 sits on the top edge and the 3 sits on the bottom edge.
			temp=new int[10][];
			temp[0]=new int[20];
			temp[0][0]=1;
			temp[0][1]=1;
			temp[0][2]=1;
			temp[0][3]=1;
			temp[0][4]=1;
			temp[0][5]=1;
			temp[0][6]=1;
			temp[0][7]=1;
			// The single 2 of level 6, at row 0, column 9. Column 8 of the top row is not written
			// and stays 0.
			temp[0][9]=2;
			temp[0][10]=1;
			temp[0][11]=1;
			temp[0][12]=1;
			temp[0][13]=1;
			temp[0][14]=1;
			temp[0][15]=1;
			temp[0][16]=1;
			temp[0][17]=1;
			temp[0][18]=1;
			temp[0][19]=1;
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][19]=1;
			
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][3]=1;
			
			temp[2][6]=1;
			
			temp[2][9]=1;
			
			temp[2][12]=1;
			
			temp[2][15]=1;
			
			temp[2][17]=1;
			
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][3]=1;
			
			temp[3][6]=1;
			
			temp[3][9]=1;
			
			temp[3][12]=1;
			
			temp[3][15]=1;
			
			temp[3][17]=1;
			
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=1;
			temp[4][19]=1;
			temp[5]=new int[20];
			temp[5][0]=1;
			temp[5][2]=1;
			temp[5][3]=1;
			temp[5][4]=1;
			temp[5][5]=1;
			
			temp[5][7]=1;
			
			temp[5][8]=1;
			
			temp[5][9]=1;
			temp[5][10]=1;
			temp[5][11]=1;
			
			temp[5][13]=1;
			temp[5][14]=1;
			temp[5][15]=1;
			temp[5][16]=1;
			temp[5][17]=1;
			
			temp[5][19]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][3]=1;
			temp[7][4]=1;
			temp[7][5]=1;
			temp[7][6]=1;
			
			temp[7][8]=1;
			temp[7][9]=1;
			temp[7][10]=1;
			
			temp[7][12]=1;
			temp[7][13]=1;
			temp[7][14]=1;
			temp[7][15]=1;
			temp[7][16]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][19]=1;
			temp[9]=new int[20];
			temp[9][0]=1;
			temp[9][1]=1;
			temp[9][2]=1;

			// The single 3 of level 6, at row 9, column 4. Column 3 of the bottom row is not
			// written and stays 0.
			temp[9][4]=3;
			temp[9][5]=1;
			temp[9][6]=1;
			temp[9][7]=1;
			temp[9][8]=1;
			temp[9][9]=1;
			temp[9][10]=1;
			temp[9][11]=1;
			temp[9][12]=1;
			temp[9][13]=1;
			temp[9][14]=1;
			temp[9][15]=1;
			temp[9][16]=1;
			temp[9][17]=1;
			temp[9][18]=1;
			temp[9][19]=1;
			break;
		case 7:
			// Level 7 places its 3 on the top edge and its 2 on the bottom edge. This is the
			// reverse of levels 3, 4 and 6, where the 2 is on top.
			temp=new int[10][];
			temp[0]=new int[20];
			temp[0][0]=1;
			temp[0][1]=1;
			temp[0][2]=1;
			temp[0][3]=1;
			temp[0][4]=1;
			temp[0][5]=1;
			temp[0][6]=1;
			temp[0][7]=1;
			
			// The single 3 of level 7, at row 0, column 9. Columns 8 and 10 beside it stay 0.
			temp[0][9]=3;
			temp[0][11]=1;
			temp[0][12]=1;
			temp[0][13]=1;
			temp[0][14]=1;
			temp[0][15]=1;
			temp[0][16]=1;
			temp[0][17]=1;
			temp[0][18]=1;
			temp[0][19]=1;
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][4]=1;
			
			temp[1][14]=1;
			
			temp[1][18]=1;
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][18]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][2]=1;
			temp[3][4]=1;
			temp[3][6]=1;
			temp[3][7]=1;
			temp[3][8]=1;
			temp[3][10]=1;
			temp[3][11]=1;
			temp[3][12]=1;
			temp[3][14]=1;
			temp[3][16]=1;
			
			temp[3][18]=1;
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=1;
			temp[4][2]=1;
			temp[4][4]=1;
			temp[4][6]=1;
			temp[4][7]=1;
			temp[4][8]=1;
			temp[4][10]=1;
			temp[4][11]=1;
			temp[4][12]=1;
			temp[4][14]=1;
			temp[4][16]=1;
			temp[4][18]=1;
			temp[4][19]=1;
			temp[5]=new int[20];
			temp[5][0]=1;
			temp[5][2]=1;
			temp[5][4]=1;
			temp[5][14]=1;
			temp[5][16]=1;
			temp[5][18]=1;
			temp[5][19]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			temp[6][2]=1;
			temp[6][4]=1;
			temp[6][14]=1;
			temp[6][16]=1;
			temp[6][18]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][2]=1;
			temp[7][4]=1;
			temp[7][6]=1;
			temp[7][7]=1;
			temp[7][8]=1;
			temp[7][9]=1;
			temp[7][10]=1;
			temp[7][11]=1;
			temp[7][12]=1;
			temp[7][14]=1;
			temp[7][16]=1;
			temp[7][18]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][18]=1;
			temp[8][19]=1;
			temp[9]=new int[20];
			temp[9][0]=1;
			temp[9][1]=1;
			temp[9][2]=1;

			temp[9][3]=1;
			temp[9][4]=1;
			temp[9][5]=1;
			temp[9][6]=1;
			temp[9][7]=1;
			// The single 2 of level 7, at row 9, column 9. Columns 8 and 10 beside it stay 0.
			temp[9][9]=2;
			temp[9][11]=1;
			temp[9][12]=1;
			temp[9][13]=1;
			temp[9][14]=1;
			temp[9][15]=1;
			temp[9][16]=1;
			temp[9][17]=1;
			temp[9][18]=1;
			temp[9][19]=1;
			
			break;
		case 8:
			// Level 8 puts its 2 in the top-left corner, at row 0, column 0, and its 3 on the
			// bottom edge at row 9, column 9.
			temp=new int[10][];
			temp[0]=new int[20];
			// Columns 1 and 2 of row 0 are never set, so they stay 0 next to this 2.
			temp[0][0]=2;
			
			
			temp[0][3]=1;
			temp[0][4]=1;
			temp[0][5]=1;
			temp[0][6]=1;
			temp[0][7]=1;
			temp[0][8]=1;
			temp[0][9]=1;
			temp[0][10]=1;
			temp[0][11]=1;
			temp[0][12]=1;
			temp[0][13]=1;
			temp[0][14]=1;
			temp[0][15]=1;
			temp[0][16]=1;
			temp[0][17]=1;
			temp[0][18]=1;
			temp[0][19]=1;
			temp[1]=new int[20];
			temp[1][0]=1;
			
			
			temp[1][4]=1;
			temp[1][5]=1;
			temp[1][6]=1;
			temp[1][7]=1;
			temp[1][8]=1;
			temp[1][9]=1;
			temp[1][10]=1;
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][1]=1;
			
			temp[2][12]=1;
			temp[2][13]=1;
			
			temp[2][17]=1;
			temp[2][18]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][1]=1;
			
			
			temp[3][7]=1;
			temp[3][8]=1;
			temp[3][10]=1;
			
			temp[3][12]=1;
			
			temp[3][17]=1;
			temp[3][18]=1;
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=1;
			temp[4][1]=1;
			temp[4][2]=1;
			temp[4][3]=1;
			temp[4][4]=1;
			temp[4][5]=1;
			temp[4][7]=1;
			temp[4][8]=1;
			temp[4][10]=1;
			temp[4][12]=1;
			temp[4][14]=1;
			temp[4][15]=1;
			temp[4][19]=1;
			// Row 5 sets no cell in columns 0 to 9, so that stretch stays 0. Rows 6 and 7 also
			// leave column 0 at 0, and row 8 leaves columns 0 to 16 at 0.
			temp[5]=new int[20];
			temp[5][10]=1;
			temp[5][12]=1;
			temp[5][15]=1;
			temp[5][19]=1;
			temp[6]=new int[20];
			temp[6][1]=1;
			temp[6][2]=1;
			temp[6][5]=1;
			temp[6][6]=1;
			temp[6][7]=1;
			temp[6][8]=1;
			temp[6][10]=1;
			
			temp[6][12]=1;
			temp[6][13]=1;
			
			temp[6][15]=1;
			
			temp[6][17]=1;
			temp[6][18]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][1]=1;
			temp[7][2]=1;
			temp[7][5]=1;
			temp[7][6]=1;
			temp[7][7]=1;
			temp[7][8]=1;
			
			temp[7][15]=1;
			
			temp[7][17]=1;
			temp[7][18]=1;
			temp[7][19]=1;
			// Only columns 17 to 19 are set in row 8.
			temp[8]=new int[20];
			temp[8][17]=1;
			temp[8][18]=1;
			temp[8][19]=1;
			temp[9]=new int[20];
			temp[9][0]=1;
			temp[9][1]=1;
			temp[9][2]=1;
			temp[9][3]=1;
			temp[9][4]=1;
			temp[9][5]=1;
			temp[9][6]=1;
			
			// The single 3 of level 8. Columns 7 and 8 of the bottom row are not written and stay
			// 0.
			temp[9][9]=3;
			temp[9][10]=1;
			temp[9][11]=1;
			temp[9][12]=1;
			temp[9][13]=1;
			temp[9][14]=1;
			temp[9][15]=1;
			temp[9][16]=1;
			temp[9][17]=1;
			temp[9][18]=1;
			temp[9][19]=1;
			break;
		case 9:
			// Levels 9 and 10 both put the 2 at row 4, column 0 and the 3 at row 4, column 19.
			// Their inner walls differ.
			temp=new int[10][];
			temp[0]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][1]=1;
			temp[1][9]=1;
			temp[1][10]=1;
			
			temp[1][14]=1;
			temp[1][15]=1;
			
			temp[1][18]=1;
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][1]=1;
			temp[2][6]=1;
			temp[2][7]=1;
			temp[2][9]=1;
			
			temp[2][10]=1;
			temp[2][14]=1;
			temp[2][15]=1;
			
			temp[2][18]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][1]=1;
			temp[3][6]=1;
			temp[3][7]=1;
			temp[3][18]=1;
			temp[3][19]=1;
			temp[4]=new int[20];
			// Column 0 of row 4 holds the 2. Columns 1 and 2 stay 0.
			temp[4][0]=2;
			
			temp[4][3]=1;
			temp[4][4]=1;
			temp[4][11]=1;
			temp[4][12]=1;
			temp[4][13]=1;
			// The single 3 of level 9. Row 5 leaves both edge columns at 0.
			temp[4][19]=3;
			temp[5]=new int[20];
			temp[5][3]=1;
			temp[5][4]=1;
			temp[5][11]=1;
			temp[5][12]=1;
			temp[5][13]=1;
			temp[6]=new int[20];
			temp[6][0]=1;
			temp[6][1]=1;
			temp[6][6]=1;
			temp[6][7]=1;
			temp[6][18]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][1]=1;
			temp[7][6]=1;
			temp[7][7]=1;
			temp[7][9]=1;
			temp[7][10]=1;
			
			temp[7][14]=1;
			temp[7][15]=1;
			
			temp[7][18]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][1]=1;
			
			temp[8][9]=1;
			temp[8][10]=1;
			
			temp[8][14]=1;
			temp[8][15]=1;
			
			temp[8][18]=1;
			temp[8][19]=1;
			temp[9]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
			break;
		case 10:
			// Level 10 has 1s only on its outer frame. Every inner cell is 0.
			temp=new int[10][];
			temp[0]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
			temp[1]=new int[20];
			temp[1][0]=1;
			temp[1][19]=1;
			temp[2]=new int[20];
			temp[2][0]=1;
			temp[2][19]=1;
			temp[3]=new int[20];
			temp[3][0]=1;
			temp[3][19]=1;
			temp[4]=new int[20];
			temp[4][0]=2;
			temp[4][19]=3;
			// Row 5 is left entirely at 0, so columns 0 and 19 are 0 here too.
			temp[5]=new int[20];
			temp[6]=new int[20];
			temp[6][0]=1;
			temp[6][19]=1;
			temp[7]=new int[20];
			temp[7][0]=1;
			temp[7][19]=1;
			temp[8]=new int[20];
			temp[8][0]=1;
			temp[8][19]=1;
			temp[9]=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,};
			break;
		// Any level outside 1 to 10 is handled by calling getMap again with Utils.getRandom(1,
		// 10). The result therefore comes from one of the numbered cases whenever that value falls
		// in 1 to 10. If it does not, this branch runs again with another draw.
		default:
			// unknown level: use one of the defined maps at random
			temp=getMap(Utils.getRandom(1, 10));
		}
		// Returns the grid built by the chosen case, or the grid returned by the recursive call.
		return temp;
	}
	
	
}
