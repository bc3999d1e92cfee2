/*
 * Tests AStar on small grids written as rows of digits, where 0, 2 and 3 are walkable and 1 and 4
 * are not. assertWalkable checks a returned way node by node: a walkable cell, g equal to the
 * index, f = g + h, single orthogonal steps, and f never falling. f cannot fall because each step
 * raises g by one and changes h by at most one.
 */
package com.evnovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

public class AStarTest {
	private static final byte[] WALKABLE = { 0, 2, 3 };

	/**
	 * Each character's digit becomes the cell code, so rows may differ in length.
	 */
	private static int[][] grid(String... rows) {
		int[][] map = new int[rows.length][];
		for (int r = 0; r < rows.length; r++) {
			map[r] = new int[rows[r].length()];
			for (int c = 0; c < rows[r].length(); c++)
				map[r][c] = rows[r].charAt(c) - '0';
		}
		return map;
	}

	private static void assertWalkable(int[][] map, ArrayList<Node> way) {
		for (int i = 0; i < way.size(); i++) {
			Node node = way.get(i);
			int code = map[node.getRow()][node.getCol()];
			assertTrue(code == 0 || code == 2 || code == 3);
			assertEquals(i, node.getG());
			assertEquals(node.getG() + node.getH(), node.getF());
			if (i > 0) {
				Node last = way.get(i - 1);
				assertEquals(1, Math.abs(node.getRow() - last.getRow()) + Math.abs(node.getCol() - last.getCol()));
				assertTrue(node.getF() >= last.getF());
			}
		}
	}

	@Test
	public void findsAShortestWayAroundWallsAndRoadblocksWithFNeverFalling() {
		int[][] map = grid(
				"20000",
				"11140",
				"00000",
				"01111",
				"00003");
		// The only way snakes four right, two down, four left, two down and four right: 16 steps,
		// 17 cells. h at the start is 4 + 4 = 8.
		ArrayList<Node> way = new AStar(map, false, WALKABLE).search(0, 0, 4, 4);
		assertEquals(17, way.size());
		assertEquals(0, way.get(0).getRow());
		assertEquals(0, way.get(0).getCol());
		assertEquals(4, way.get(16).getRow());
		assertEquals(4, way.get(16).getCol());
		assertEquals(8, way.get(0).getH());
		assertWalkable(map, way);
	}

	@Test
	public void noWayWhenCutOffOrWhenStartOrEndIsNotWalkable() {
		int[][] map = grid(
				"200",
				"141",
				"003");
		AStar aStar = new AStar(map, false, WALKABLE);
		// Codes 1 and 4 wall off the corner; a start on the 4 is refused at once.
		assertNull(aStar.search(0, 0, 2, 2));
		assertNull(aStar.search(1, 1, 2, 2));
		// AStar holds the array itself, so opening the centre is seen by the next search: (0,0),
		// (0,1), (1,1), (2,1), (2,2).
		map[1][1] = 0;
		assertEquals(5, aStar.search(0, 0, 2, 2).size());
		assertNull(aStar.search(0, 0, 1, 0));
		aStar.setMap(grid("2", "0", "3"));
		assertEquals(3, aStar.search(0, 0, 2, 0).size());
	}

	@Test
	public void diagonalWaysAreCutIntoStraightStepsThroughAWalkableCorner() {
		int[][] map = grid(
				"201",
				"100",
				"103");
		AStar aStar = new AStar(map, true, WALKABLE);
		// With diagonals the way is (0,0), (1,1), (2,2); cutting inserts (0,1) and then (1,2),
		// because the row-first corner is walkable both times.
		ArrayList<Node> way = aStar.search(0, 0, 2, 2);
		assertEquals(3, way.size());
		ArrayList<Node> cut = aStar.CutWayForFourDirection(way);
		assertEquals(5, cut.size());
		assertEquals(0, cut.get(1).getRow());
		assertEquals(1, cut.get(1).getCol());
		assertWalkable(map, cut);

		ArrayList<Node> straight = new AStar(map, false, WALKABLE).search(0, 0, 2, 2);
		// A way with no diagonal step comes back as the same list.
		assertSame(straight, aStar.CutWayForFourDirection(straight));
		assertNotSame(way, cut);
	}
}
