package net.jaltevia.moving_block;

/**
 * Marks an entity that is a block in motion (debris), so such entities do not collide with each
 * other.
 */
public interface IMovingBlockState {
}
