package base.common.remote.api.model.upload.request.data.entity.type;

/**
 * Stand-in for the ZOLOZ upload operation type: FrameCallback only passes it on, so it declares
 * no members.
 */
public interface Operation {
}
