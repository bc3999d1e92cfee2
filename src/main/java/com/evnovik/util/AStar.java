package com.evnovik.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.PriorityQueue;

/**
 * A* search over map[row][col]. A cell is walkable when its code is one of canMoveIndex. Steps
 * are orthogonal, or also diagonal when diagonal is true; every step costs one.
 */
public class AStar {
	private int[][] map;
	private final boolean diagonal;
	private final byte[] canMoveIndex;

	public AStar(int[][] map, boolean diagonal, byte[] canMoveIndex) {
		this.map = map;
		this.diagonal = diagonal;
		this.canMoveIndex = canMoveIndex;
	}

	public void setMap(int[][] map) {
		this.map = map;
	}

	private boolean canMove(int row, int col) {
		if (row < 0 || row >= map.length || col < 0 || col >= map[row].length)
			return false;
		for (byte code : canMoveIndex) {
			if (map[row][col] == code)
				return true;
		}
		return false;
	}

	private Node step(int row, int col, Node parent, int endRow, int endCol) {
		Node node = new Node(row, col, parent);
		node.g = parent == null ? 0 : parent.g + 1;
		int dr = Math.abs(endRow - row), dc = Math.abs(endCol - col);
		node.h = diagonal ? Math.max(dr, dc) : dr + dc;
		node.f = node.g + node.h;
		return node;
	}

	/**
	 * Returns a shortest way from start to end, both included, in walking order, or null when
	 * there is none or either end is not walkable.
	 */
	public ArrayList<Node> search(int startRow, int startCol, int endRow, int endCol) {
		if (!canMove(startRow, startCol) || !canMove(endRow, endCol))
			return null;
		boolean[][] closed = new boolean[map.length][map[0].length];
		int[][] bestG = new int[map.length][map[0].length];
		for (int[] row : bestG)
			Arrays.fill(row, Integer.MAX_VALUE);
		// Lowest f first; on equal f the deeper node, which heads straight for the end.
		PriorityQueue<Node> open = new PriorityQueue<Node>(
				(a, b) -> a.f != b.f ? a.f - b.f : b.g - a.g);
		open.add(step(startRow, startCol, null, endRow, endCol));
		while (!open.isEmpty()) {
			Node node = open.poll();
			if (closed[node.getRow()][node.getCol()])
				continue;
			closed[node.getRow()][node.getCol()] = true;
			if (node.getRow() == endRow && node.getCol() == endCol) {
				ArrayList<Node> way = new ArrayList<Node>();
				for (Node n = node; n != null; n = n.parent)
					way.add(n);
				Collections.reverse(way);
				return way;
			}
			for (int dr = -1; dr <= 1; dr++)
				for (int dc = -1; dc <= 1; dc++) {
					int row = node.getRow() + dr, col = node.getCol() + dc;
					if (dr == 0 && dc == 0 || dr != 0 && dc != 0 && !diagonal)
						continue;
					if (!canMove(row, col) || closed[row][col])
						continue;
					// A diagonal step needs a walkable corner to be cut into two straight ones.
					if (dr != 0 && dc != 0 && !canMove(node.getRow(), col)
							&& !canMove(row, node.getCol()))
						continue;
					if (node.g + 1 < bestG[row][col]) {
						bestG[row][col] = node.g + 1;
						open.add(step(row, col, node, endRow, endCol));
					}
				}
		}
		return null;
	}

	/**
	 * Splits each diagonal step into two orthogonal steps through a walkable corner. A way that
	 * only moves along one axis per step comes back as it is.
	 */
	public ArrayList<Node> CutWayForFourDirection(ArrayList<Node> way) {
		ArrayList<Node> cut = new ArrayList<Node>();
		Node end = way.get(way.size() - 1);
		Node last = null;
		for (Node node : way) {
			if (last != null && last.getRow() != node.getRow() && last.getCol() != node.getCol()) {
				boolean rowFirst = canMove(last.getRow(), node.getCol());
				last = step(rowFirst ? last.getRow() : node.getRow(),
						rowFirst ? node.getCol() : last.getCol(), last, end.getRow(), end.getCol());
				cut.add(last);
			}
			last = step(node.getRow(), node.getCol(), last, end.getRow(), end.getCol());
			cut.add(last);
		}
		return cut.size() == way.size() ? way : cut;
	}
}
