/*
 * An empty class with no fields, so it transports no values.
 */
package com.teltero.been.event;

public class EventMintNft { //MintNft
}
