package com.evnovik.util;

/**
 * One cell of an A* way: g is the number of steps from the start, h the Manhattan distance to the
 * end, and f = g + h.
 */
public class Node {
	private final int row;
	private final int col;
	final Node parent;
	int g, h, f;

	public Node(int row, int col, Node parent) {
		this.row = row;
		this.col = col;
		this.parent = parent;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public int getG() {
		return g;
	}

	public int getH() {
		return h;
	}

	public int getF() {
		return f;
	}
}
