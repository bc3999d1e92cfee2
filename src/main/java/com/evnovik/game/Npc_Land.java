/*
 * A ground NPC that walks a grid path from the start node to the end node. The constructor takes
 * Hp from the attribute array, picks an animation by id, places itself at the start cell's corner
 * and computes a path with AStar. Each upDate, once NpcManage's shared setMapTimeUtils has run
 * out, it picks the unwalked path node with the lowest F. It then steps toward that cell's center,
 * snaps when close and records the node in wayed. Reaching the end node costs WjHp.WJhp one, and
 * the NPC removes itself from the list.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.AStar;
import com.evnovik.util.Animation;
import com.evnovik.util.HpStrip;
import com.evnovik.util.Node;

import java.util.ArrayList;

class Npc_Land extends Npc {
	ArrayList<Node> way;
	/**
	 * Nodes already reached, compared by identity, so fondTargetNode never picks them again.
	 */
	ArrayList<Node> wayed = new ArrayList<Node>();
	/**
	 * Current step. endNode below is the end of the way.
	 */
	Node targetNode;
	NpcManage npcManage;
	AStar aStar;
	int row = 0;
	int col = 0;
	Node endNode;
	Bitmap[] imhp;

	public Npc_Land(Bitmap npc, int[] attribute, Node start, int[][] map,
			Node target, NpcManage npcManage, Bitmap[] imhp, int id) {
		Hp = attribute[0];
		MaxHp = attribute[0];
		this.id = id;
		switch (this.id) {
		case 0:
			animation = new Animation(npc, true, x, y, 80, null, 1, 14);
			hight = animation.hight;
			wight = animation.width;
			break;
		case 1:
			animation = new Animation(npc, true, x, y, 80, null, 1, 8);
			hight = animation.hight;
			wight = animation.width;
		case 2:
			animation = new Animation(npc, true, x, y, 80, null, 1, 8);
			hight = animation.hight;
			wight = animation.width;
			break;
		case 3:
			animation = new Animation(npc, true, x, y, 80, null, 1, 12);
			hight = animation.hight;
			wight = animation.width;
			break;
		case 4:
			animation = new Animation(npc, true, x, y, 80, null, 1, 7); // 60
			hight = animation.hight;
			wight = animation.width;
			break;
		case 5:
			animation = new Animation(npc, true, x, y, 80, null, 1, 8); // 80
			hight = animation.hight;
			wight = animation.width;
			break;
		case 6:
			animation = new Animation(npc, true, x, y, 80, null, 1, 8); // 100
			hight = animation.hight;
			wight = animation.width;
			break;
		case 7:
			animation = new Animation(npc, true, x, y, 80, null, 1, 8); // 300
			hight = animation.hight;
			wight = animation.width;
			break;
		}
		col = start.getCol();
		row = start.getRow();

		// Starts at the cell's top-left corner, while targets are cell centers, so the first step
		// covers half a cell.
		x = getXForCol(col);
		y = getYForRow(row);

		endNode = target;
		this.npcManage = npcManage;
		aStar = new AStar(map, false, this.npcManage.canMoveIndex);
		this.imhp = imhp;
		// With a null map, way stays null, fondTargetNode returns null and the NPC never moves.
		if (map != null) {
			setWay(map);
		}

	}

	@Override
	public void render(Canvas g, Paint paint) {
		animation.draw_center(g, paint, x + Map.object.world_x, y);

		HpStrip.render(g, paint, imhp[0], imhp[1], x + Map.object.world_x
				- imhp[0].getWidth() / 2, y-animation.hight, Hp, MaxHp);
		if (MoveSpeedSlow){
			NpcManage.object.render_MoveSpeedSlow(g, paint, x + Map.object.world_x, y);
		}
	}

	@Override
	public void upDate() {
		animation.upData();
		if (npcManage.setMapTimeUtils.getSurplusMillis() <= 0) {
			if (targetNode == null) {
				targetNode = fondTargetNode();
			} else {
				// The int-plus-float sum is truncated: at the default move of 2 the NPC steps 2
				// pixels, but slowed to about 1.33 it steps only 1 pixel each way.
				x += move * (x < getTargetXForCol(targetNode.getCol()) ? 1 : -1);
				// When y already equals the target it still steps up by move; the snap below puts
				// it back.
				y += move * (y >= getTargetYForRow(targetNode.getRow()) ? -1:1);

				// Snaps within move + 1 pixels. For example, with a target of 140 and x at 139, x
				// steps to 141, which is within 3, so it is set to 140.
				if (Math.abs(x - getTargetXForCol(targetNode.getCol())) < move + 1) {
					x = getTargetXForCol(targetNode.getCol());
				}

				if (Math.abs(y - getTargetYForRow(targetNode.getRow())) < move + 1) {
					y = getTargetYForRow(targetNode.getRow());
				}
				// A node counts as reached only when both axes have snapped.
				if (x == getTargetXForCol(targetNode.getCol())
						&& y == getTargetYForRow(targetNode.getRow())) {
					wayed.add(targetNode);
					// reached the end node: cost the player one hp and leave
					if (targetNode.getCol() == endNode.getCol()
							&& targetNode.getRow() == endNode.getRow()) {
						WjHp.WJhp -= 1;
						npcManage.npclist.remove(this);
					}
					// Clearing the target makes the next upDate choose a new one, a frame in which
					// the NPC does not move.
					targetNode = null;
				}
				row = getRow(y);
				col = getCol(x);
			}
		}
	}

	/**
	 * Returns the x coordinate of the center of the given column
	 * 
	 * @param col
	 * @return
	 */
	public int getTargetXForCol(int col) {
		// For example, col 2 with unityWight 40 gives (2.5 * 40) = 100.
		return (int) ((col + 0.5) * Map.object.unityWight);
	}

	/**
	 * Returns the y coordinate of the center of the given row
	 * 
	 * @param row
	 * @return
	 */
	public int getTargetYForRow(int row) {
		return (int) ((row + 0.5) * Map.object.unityHight);
	}

	@Override
	public void CutMoveSpeend() {
		if(!MoveSpeedSlow){
		// Cuts speed by a third, from 2 to about 1.33. The MoveSpeedSlow guard stops repeated
		// calls from stacking.
		move -= (move / 3f);
		MoveSpeedSlow = true;}
	}

	@Override
	public void AddMoveSpeed() {
		// Restores the default speed however many slows were applied.
		move = moveFinal;
		MoveSpeedSlow = false;
	}
	/**
	 * Finds the next node of the way that has not been walked yet
	 * 
	 * @return
	 */
	protected Node fondTargetNode() {
		Node node = null;
		// Returns null when there is no path or every node has been walked, which leaves the NPC
		// standing still.
		if (way == null || way.size() < 0) {

		} else {
			for (int i = 0; i < way.size(); i++) {
				if (!HaveInWayed(way.get(i))) {
					if (node == null) {
						node = way.get(i);
					} else {
						// Strict less-than keeps the earlier node when F values tie.
						if (way.get(i).getF() < node.getF()) {
							node = way.get(i);

						}
					}
				}
			}
		}
		return node;
	}

	@Override
	public boolean setWay(int[][] map) {
		// Clears all progress so the new path is walked from scratch.
		targetNode = null;
		way = null;
		wayed.clear();

		// The search starts from the cell holding the current pixel position, which may lie
		// between cells.
		row = getRow(y);
		col = getCol(x);
		aStar.setMap(map);
		way = aStar.search(row, col, endNode.getRow(), endNode.getCol());

		// A failed search leaves way null, so the NPC stops moving.
		if (way == null) {
			return false;
		} else {
			way = aStar.CutWayForFourDirection(way);

			targetNode = null;
			return true;
		}
	}
	/**
	 * Whether the node has already been walked
	 * 
	 * @param node
	 * @return
	 */
	protected boolean HaveInWayed(Node node) {
		if (wayed == null) {
			return false;
		} else {
			for (int i = 0; i < wayed.size(); i++) {
				if (wayed.get(i) == node) {
					return true;
				}
			}
			return false;
		}
	}

}
